/*
 * Maps a push code string to one of three local broadcast actions, each carrying the extra "class"
 * set to "yes": "Affiliat" for 1001–1003, "Review" for 1004–1007 and "UnReadNum" for 1008–1009.
 * Any other code, including null, sends nothing.
 */
package com.zensatro.capdplus.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class PushCodeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras is used without a check, so the sender must attach extras, as MiPushReceiver
        // does.
        String num = intent.getExtras().getString("code");
        // equals is called on the literals, so a null code falls through every branch instead of
        // throwing.
        if("1001".equals(num) || "1002".equals(num) || "1003".equals(num)){
            Intent isShowAffiliat = new Intent("Affiliat");
            isShowAffiliat.putExtra("class", "yes");
            LocalBroadcastManager.getInstance(context).sendBroadcast(isShowAffiliat);
        }else if("1004".equals(num) || "1005".equals(num) || "1006".equals(num) || "1007".equals(num)){
            Intent isShowAffiliat = new Intent("Review");
            isShowAffiliat.putExtra("class", "yes");
            LocalBroadcastManager.getInstance(context).sendBroadcast(isShowAffiliat);
        }else if("1008".equals(num) || "1009".equals(num)){
            Intent isShowAffiliat = new Intent("UnReadNum");
            isShowAffiliat.putExtra("class", "yes");
            LocalBroadcastManager.getInstance(context).sendBroadcast(isShowAffiliat);
        }
    }
}
