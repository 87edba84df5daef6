/*
 * Scans a hospital QR code to look up a doctor. initView stores the caller's flag, checks for a
 * camera and requests camera permission through SoulPermission. Once permission is granted it
 * places a QrScanFragment in fl_scan whose results reach scanCallback. The callback passes the raw
 * scan text to presenter.loadDoctorByCode. On success onDoctorInfoLoaded opens
 * HospitalConfirmActivity with the doctor data and the same flag. On failure showError hides the
 * scanner and shows the warning panel with the message.
 */
package com.zensatro.capdplus.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.finalteam.rxgalleryfinal.utils.CameraUtils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.DoctorBindView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.zensatro.capdplus.presenter.DoctorBindPresenter;
import com.zensatro.capdplus.view.fragment.QrScanFragment;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.permission.PermissionPageUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

public class AuthHospitalActivity extends BaseActivity<DoctorBindView, DoctorBindPresenter> implements DoctorBindView {
    @BindView(R.id.nb_bar) NavBar navBar;
    @BindView(R.id.review_scan_btn) Button reviewScanBtn;
    @BindView(R.id.review_sign_rl) RelativeLayout reviewSignRl;
    @BindView(R.id.review_sign_fail_tv) TextView reviewSignFailTv;
    @BindView(R.id.review_sign_iv) ImageView reviewSignIv;
    @BindView(R.id.review_sign_status_tv) TextView reviewSignStatusTv;
    @BindView(R.id.fl_scan) FrameLayout scanFl;
    /**
     * Caller-supplied entry flag, such as "login_hospital_scan" or "my_hospital_scan", forwarded
     * unchanged to HospitalConfirmActivity. It is null when the intent has no such extra.
     */
    private String flag;

    @Override
    protected DoctorBindPresenter createPresenter() {
        return new DoctorBindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_hospital;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        navBar.setTitle("关联医院");
        flag = getIntent().getStringExtra("flag");

        // Without a camera the method returns after the toast. No permission is requested and no
        // scan fragment is added, so fl_scan stays empty.
        if (!CameraUtils.hasCamera(getViewContext())) {
            Toast.makeText(getViewContext(), R.string.string_need_login, Toast.LENGTH_SHORT).show();
            return;
        }
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
            @Override
            public void onPermissionDenied(Permission permissions) {
                // the settings hint is only shown once the camera was requested before
                if (SharedPrefsHelper.get("com.zensatro.capdplus.requestcamera", Integer.class) != null) {
                    String deniedpermissions = permissions.getPermissionNameDesc();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());
                    builder.setTitle("提示");
                    builder.setMessage(deniedpermissions + "异常，请前往设置－>权限管理，打开" + deniedpermissions + "。");
                    builder.setPositiveButton("去设置", (dialog, which) -> goToSettings(dialog, which));
                    builder.create().show();
                }
                // The marker is written on every denial. The first denial therefore shows no
                // dialog, and every later denial, even in a new session, shows the settings
                // prompt.
                SharedPrefsHelper.putInt("com.zensatro.capdplus.requestcamera", 1);
            }

            @Override
            public void onPermissionOk(Permission permissions) {
                QrScanFragment scanFragment = new QrScanFragment();
                Bundle bundle = new Bundle();
                // The arguments are set before the fragment is added, as Android requires for
                // setArguments.
                bundle.putInt("type", 2);
                bundle.putInt("layout_id", R.layout.capdplus_layout_qr);
                scanFragment.setArguments(bundle);
                // The listener is set on the instance itself rather than through the bundle.
                scanFragment.setScanListener(scanCallback);
                FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.fl_scan, scanFragment);
                // commitAllowingStateLoss lets the transaction run even if the permission result
                // arrives after the activity saved its state. In that case the fragment is not
                // kept in the saved state.
                fragmentManager.commitAllowingStateLoss();
            }

            private void goToSettings(DialogInterface dialog, int which) {
                // Opens the permission settings page so the user can grant the camera permission
                // by hand.
                new PermissionPageUtils(getViewContext()).jumpPermissionPage();
            }
        });
    }

    @Override
    public void onRequestSuccess(BaseData data) {

    }

    @Override
    public void onPersonalInfoConfirmed(BaseData<ConfirmPersonalInfoBean> data) {

    }


    @Override
    public void onDoctorInfoLoaded(BaseData<DoctorInfo> data, String scanResult) {
        Intent intent = new Intent(this, HospitalConfirmActivity.class);
        // This result goes under "scanInfoBean", while the code-entry screens send theirs as
        // "infoBean". The scanResult argument is not used.
        intent.putExtra("scanInfoBean", data.data);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        // On failure the scan area is hidden and the review panel is shown with the warning icon,
        // the server message and the rescan text on the button.
        scanFl.setVisibility(View.GONE);
        reviewSignRl.setVisibility(View.VISIBLE);
        reviewSignIv.setImageResource(R.mipmap.ic_wrawn);
        reviewSignFailTv.setText(msg);
        reviewScanBtn.setText("重新扫描");
    }

    @Override
    public void onRetry() {
        // A retry sends the user to the login screen.
        startActivity(LoginActivity.createIntent(this));
    }

    /**
     * Initialised at construction, before initView runs, so the fragment always receives a
     * non-null listener.
     */
    QrScanFragment.ScanResultListener scanCallback = new QrScanFragment.ScanResultListener() {
        @Override
        public void onScanResult(String scanResult) {
            String message = "onAnalyze: ====================================================================================="
                    + scanResult;
            // The decoded QR text is sent as the lookup code without any parsing or check here.
            presenter.loadDoctorByCode(scanResult);
        }
    };
}
