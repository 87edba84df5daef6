/*
 * Receives push callbacks for the app. When a notification arrives, its "code", "StartTime" and
 * "Period" extras are posted on the RxBus as an RxBusPushEvent, and the code is also sent to
 * PushCodeReceiver by explicit broadcast. If a ringtone URI is saved in shared preferences, that
 * tone is played. Clicking the notification stops the tone through the shared static field. A
 * successful register command stores the first command argument with App.setChannel and posts a
 * tagged "push_token" event.
 */
package com.zensatro.capdplus.push;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.rxbus.RxBus;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {

    /**
     * Kept as a static field so the click callback can stop the tone, even though each broadcast
     * is handled by a new receiver instance.
     */
    static Ringtone currentRingtone;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        String log = "onReceivePassThroughMessage " + miPushMessage.toString();
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {

        String log = "onNotificationMessageArrived " + miPushMessage.toString();

        // The same "code" extra feeds both this event and the broadcast below, so bus subscribers
        // and the local-broadcast listeners act on one value.
        RxBusPushEvent event = new RxBusPushEvent(miPushMessage.getExtra().get("code"),
                miPushMessage.getExtra().get("StartTime"),miPushMessage.getExtra().get("Period"));
        RxBus.getDefault().post(event);
        // PushCodeReceiver turns the code into the local broadcast that MainActivity's badges follow.
        context.sendBroadcast(new Intent(context, PushCodeReceiver.class).putExtra("code", miPushMessage.getExtra().get("code")));

        // No tone plays when no URI has been saved; an empty string counts the same as a missing
        // one.
        String uri = SharedPrefsHelper.getString("com.zensatro.capdplus.ringUri");
        if (!TextUtils.isEmpty(uri)) {
            // Each arrival overwrites the field, so a later click can stop only the most recent
            // tone.
            currentRingtone = RingtoneManager.getRingtone(context, Uri.parse(uri));
            // getRingtone returns null for a URI it cannot play, so play is called only on a real
            // Ringtone.
            if(currentRingtone != null)
                currentRingtone.play();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {

        String log = "onNotificationMessageClicked " + miPushMessage.toString();
        // A click when no tone was started, or after it has ended, does nothing.
        if (currentRingtone != null && currentRingtone.isPlaying()) {
            currentRingtone.stop();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String log = "onCommandResult " + miPushCommandMessage.toString();
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String log = "onReceiveRegisterResult " + miPushCommandMessage.toString();

        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // The token is null when the result carries no arguments.
        String token = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;

        // Only a "register" command with result code 0 counts as success; any other command or
        // result code is ignored here.
        if ("register".equals(command) && miPushCommandMessage.getResultCode() == 0L) {
            App.setChannel(token);
            // The posted object carries no data; the "push_token" tag alone tells subscribers that
            // the channel has been set.
            RxBus.getDefault().postWithTag(new Object(), "push_token");
        }
    }
}
