/*
 * A startup screen that requests location, storage and, below API 29, phone-state permissions, and
 * asks the presenter to upload the crash log once they are granted. routeToHome, the BlankView
 * callback, picks the main or login screen from stored preference flags and finishes this
 * activity. If a checked permission is refused, a dialog lets the user cancel or open the system
 * permission page, and both paths finish every activity through ActivityManager2. onDestroy
 * cancels the presenter's timer before the base class tears down.
 */
package com.zensatro.capdplus.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.BlankView;
import com.zensatro.capdplus.presenter.CrashReportPresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.ActivityManager2;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.permission.PermissionConstants;
import com.calmeto.utils.permission.PermissionPageUtils;
import com.calmeto.utils.permission.helper.PermissionHelper;

public class BlankActivity extends BaseActivity<BlankView,CrashReportPresenter>implements BlankView{

    /**
     * One shared helper instance is used both to request permissions and to report whether they
     * are already held.
     */
    private PermissionHelper permissionRequester = PermissionHelper.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
            // The upload starts here only when checkPermissions returns true; otherwise it waits
            // for onRequestPermissionsResult.
            if (checkPermissions()){
                presenter.uploadCrashLog();
            }
    }

    @Override
    protected CrashReportPresenter createPresenter() {
        return new CrashReportPresenter();
    }

    @Override
    public void routeToHome() {
        Boolean isLogin = SharedPrefsHelper.get("com.zensatro.capdplus.login",Boolean.class);
        Integer isRegist = SharedPrefsHelper.get("com.zensatro.capdplus.isRegist",Integer.class);
        // An empty stored relation value is treated as "0", so only an explicit "1" counts as
        // related.
        String isRelation = "".equals(SharedPrefsHelper.getString("com.zensatro.capdplus.isRelation")) ? "0" : SharedPrefsHelper.getString("com.zensatro.capdplus.isRelation");
        // Because && binds tighter than ||, this reads as (logged in and isRegist equals 2) or
        // relation equals "1". For example, isLogin false with relation "1" still opens
        // MainActivity. The null checks stop Boolean and Integer unboxing from throwing when a key
        // was never stored.
        if (isLogin != null && isLogin && isRegist != null && 2 == isRegist || "1".equals(isRelation)){
            startActivity(new Intent(this, MainActivity.class));
        }else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing removes this screen from the back stack whichever destination was started.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter's timer is cancelled first so it cannot call back into an activity that is
        // being destroyed.
        presenter.cancelTimer();
        super.onDestroy();
    }

    /**
     * 启动权限检测
     */
    private boolean checkPermissions() {
        String[] permissions = null;
        // On API 29 and above READ_PHONE_STATE is left out of the request; both arrays share the
        // location and storage entries.
        if (Build.VERSION.SDK_INT >= 29) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return permissionRequester.requestPermissions(this, permissions, PermissionConstants.REQUEST_CODE_PERMISSIONS);
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean bool = true;
        String msg = "";
        // Only the read-storage result, plus phone state below API 29, decides the outcome, and
        // location denials are ignored. Denied labels are joined with "、". Example below API 29:
        // with phone and storage both denied, the phone label is added first and the storage label
        // follows after the separator.
        for (int i = 0; i < permissions.length; i++) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        bool = false;
                        msg = TextUtils.isEmpty(msg) ? msg + "存储" : msg + "、存储";
                    }
                }
            }else {
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        bool = false;
                        msg = msg + "电话";
                    }
                } else if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        bool = false;
                        msg = TextUtils.isEmpty(msg) ? msg + "存储" : msg + "、存储";
                    }
                }
            }
        }
        if (!bool) {
            // The first callback, for the cancel button, finishes all activities. The second, for
            // the settings button, runs exitApp.
            DialogUtils.showConfirmDialog(this, "CAPD需要以下权限:" + msg, "请开启权限后再使用。", "取消", "去设置", () -> {
                ActivityManager2.getInstance().finishAll();
            }, () -> exitApp());
        }else {
            // Every checked permission was granted, so the upload that initView skipped runs now.
            presenter.uploadCrashLog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 跳转系统设置并退出应用
     */
    private void exitApp() {
        // Closes the dialog and the loading indicator before opening the system permission page,
        // then finishes every activity so the app restarts with fresh permission checks.
        DialogUtils.dismissDialog();
        hideLoading();
        new PermissionPageUtils(this).jumpPermissionPage();
        ActivityManager2.getInstance().finishAll();
    }

}
