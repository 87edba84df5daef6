// Stand-in (stubs/) for the Xiaomi MiPush SDK (a push service) library, which no registry serves; written from this project's callers.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Stand-in for the MiPush receiver base class (push service served by no registry). A plain
 * stand-in: it carries the callbacks the project's receiver overrides, and hands a broadcast that
 * holds a MiPushMessage or MiPushCommandMessage under the extra "key_message" to them (action
 * "...CLICKED" for a clicked notification, "...PASS_THROUGH" for a pass-through message).
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String KEY_MESSAGE = "key_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra(KEY_MESSAGE);
        String action = String.valueOf(intent.getAction());
        if (message instanceof MiPushMessage) {
            if (action.endsWith("CLICKED")) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else if (action.endsWith("PASS_THROUGH")) {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            } else {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            }
        } else if (message instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) message);
            if ("register".equals(((MiPushCommandMessage) message).getCommand())) {
                onReceiveRegisterResult(context, (MiPushCommandMessage) message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
