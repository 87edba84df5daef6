package com.zensatro.capdplus.helper;

import android.content.Context;
import android.content.Intent;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.push.PushCodeReceiver;
import com.calmeto.utils.rxbus.RxBus;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * Umeng push for phones other than Xiaomi, the counterpart of MiPushReceiver: the device token
 * becomes the app's push channel, and each notification's "code", "StartTime" and "Period" extras
 * are posted as an RxBusPushEvent and the code goes to PushCodeReceiver for MainActivity's badges.
 */
public class PushHelper {

    public static void initPush(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                if (uMessage.extra != null) {
                    RxBus.getDefault().post(new RxBusPushEvent(uMessage.extra.get("code"),
                            uMessage.extra.get("StartTime"), uMessage.extra.get("Period")));
                    context.sendBroadcast(new Intent(context, PushCodeReceiver.class).putExtra("code", uMessage.extra.get("code")));
                }
            }
        });
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                App.setChannel(deviceToken);
                RxBus.getDefault().postWithTag(new Object(), "push_token");
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }
}
