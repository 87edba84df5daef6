/*
 * Application subclass that sets up shared services once per process and exposes the app context
 * and instance through static getters. attachBaseContext installs MultiDex before onCreate runs.
 * onCreate then stores the context and calls the initializers of CrashHandler, the WeChat API,
 * ToastUtil, DebugUtils, the RetrofitClient base URL and SharedPrefsHelper. It then sets the
 * StrictMode VM policy and registers push. Push goes to MiPush on Xiaomi devices, from the main
 * process only, and to PushHelper on every other device.
 */
package com.zensatro.capdplus;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.zensatro.capdplus.callback.CrashHandler;
import com.zensatro.capdplus.helper.PushHelper;
import com.calmeto.network.RetrofitClient;
import com.calmeto.common.DebugUtils;
import com.calmeto.utils.DeviceUtils;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class App extends Application {

    /**
     * Computed once when the class initializes, which happens before onCreate has set context.
     */
    public static final String deviceId = DeviceUtils.getDeviceId();

    private static App instance = null;

    private static Context context;

    private static String channel;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here because classes in secondary dex files cannot be loaded until they are
        // installed, and onCreate follows this call.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment, so static callers must not run before
        // onCreate.
        context = getApplicationContext();
        instance = this;

        CrashHandler.getInstance().init(this);

        registerWx();

        //init ToastUtil
        ToastUtil.init(getApplicationContext());

        DebugUtils.init();

        // the system property "capd.baseUrl" points the app at another backend, e.g. the stand-in server in stubs/
        RetrofitClient.getInstance().addBaseUrl(System.getProperty("capd.baseUrl", "https://ptapp.dialysis.example:8443/"));

        SharedPrefsHelper.init(getApplicationContext());

        // Android 7.0+: install an empty VM policy so file:// URIs can be passed to other apps
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
       initPush();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized App getInstance() {
        return instance;
    }

    public static IWXAPI wxApi;

    private void registerWx() {
        // Created and registered under one app id; wxApi stays null until onCreate has run.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * The channel is held only in memory, so getChannel returns null until something sets it.
     */
    public static void setChannel(String channel) {
        App.channel = channel;
    }

    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        // Both the pid and the package name must match, so a secondary process, whose name differs
        // from the package, yields false; a pid missing from the list yields false too.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initPush() {
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            // Application.onCreate runs again in every process of the app, so without this check
            // each process would register.
            if (this.isMainProcess()) { // register only in the main process
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
        } else {
            PushHelper.initPush(getApplicationContext());
        }
    }
}
