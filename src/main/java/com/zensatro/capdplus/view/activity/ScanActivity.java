/*
 * Runs a QR scanner screen that either requests hospital authorization (review mode) or routes a
 * scanned code to device binding or doctor binding. initView reads the review extra and checks for
 * a camera and camera permission. Only after that does it add a QrScanFragment, whose results
 * arrive in scanResultListener. Outside review mode the code is decrypted and matched against
 * device-code patterns: a match opens MyDeviceActivity, otherwise the undecrypted code goes to the
 * presenter's doctor check. Presenter callbacks then show a result panel, open hospital
 * confirmation, or choose between bindDoctor and authorizeHospital, and the result button either
 * rescans or closes.
 */
package com.zensatro.capdplus.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.utils.CameraUtils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.AesUtil;
import com.zensatro.capdplus.contract.ScanView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.zensatro.capdplus.presenter.DoctorQrPresenter;
import com.zensatro.capdplus.view.fragment.QrScanFragment;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.permission.PermissionPageUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能介绍: 复诊扫码请求授权界面及绑定医生界面
 */

public class ScanActivity extends BaseActivity<ScanView, DoctorQrPresenter> implements ScanView {

    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.scan_fl)
    FrameLayout scanFl;
    @BindView(R.id.review_sign_rl)
    RelativeLayout reviewSignRl;
    @BindView(R.id.review_sign_iv)
    ImageView reviewSignIv;
    @BindView(R.id.review_sign_fail_tv)
    TextView reviewSignFailTv;
    @BindView(R.id.review_sign_status_tv)
    TextView reviewSignStatusTv;
    @BindView(R.id.review_scan_btn)
    Button reviewScanBtn;
    /**
     * Created only in onPermissionOk, so it stays null when there is no camera or the permission
     * is denied.
     */
    private QrScanFragment scanFragment;
    /**
     * Set only outside review mode, from the scanned text before decryption; showAuthorizeList
     * compares it with each entry's hospital code and sends it to the presenter.
     */
    private String hospitalCode;//扫码对应的hospitalCode
    /**
     * 1 means review mode and comes from the "review" intent extra, default 0. In review mode the
     * title changes and the scanned hospital code goes to authorizeHospital.
     */
    public int reviewFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before the camera check, so the review title is set even when the method returns
        // early for lack of a camera.
        reviewFlag = getIntent().getIntExtra("review", 0);
        if (reviewFlag == 1){
            navBar.setTitle(getResources().getString(R.string.review_prompt));
        }
        // Without a camera no scanner fragment is added, so scan_fl stays empty and no scan
        // results ever arrive.
        if (!CameraUtils.hasCamera(getContext())) {
            Toast.makeText(ScanActivity.this, R.string.scan_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        //申请相机权限
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
            @Override
            public void onPermissionDenied(Permission permission) {
                //权限被禁止了
                if (SharedPrefsHelper.get("com.zensatro.capdplus.requestcamera", Integer.class) != null) {
                    String name = permission.getPermissionNameDesc();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage(name + "异常，请前往设置－>权限管理，打开" + name + "。");
                    builder.setPositiveButton("去设置", (dialog, which) -> {
                        // Opens the system permission page so the user can grant the camera
                        // permission there.
                        new PermissionPageUtils(getContext()).jumpPermissionPage();
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                SharedPrefsHelper.put("com.zensatro.capdplus.requestcamera", 1);
            }

            @Override
            public void onPermissionOk(Permission permission) {
                scanFragment = new QrScanFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("layout_id", R.layout.qr_scan_view_finder_layout);
                bundle.putInt("type", 1);
                scanFragment.setArguments(bundle);
                scanFragment.setScanListener(scanResultListener);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.scan_fl, scanFragment);
                // commitAllowingStateLoss lets the replace go through even if the permission
                // callback arrives after the activity has saved its state, where commit would
                // throw.
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Receives each decoded QR string from the fragment. Review mode sends it unchanged to
     * authorizeHospital; otherwise the decrypted text is tested for a device-code prefix to choose
     * between device binding and the doctor-code check.
     */
    QrScanFragment.ScanResultListener scanResultListener = new QrScanFragment.ScanResultListener() {
        @Override
        public void onScanResult(String code) {
            // In review mode the scanned clinic code is sent to authorizeHospital.
            if (reviewFlag == 1){
                presenter.authorizeHospital(code);
                return;
            }
            hospitalCode = code;
            String decrypt = AesUtil.decryptToString(code);
            //SN加载扫码的数据进行截取
            Pattern p = Pattern.compile("(^SN\\d{2}CAPD\\d{3}T|^POD\\d{11}|^DVT\\d{4}Y\\d{6}|^Bxcl\\d{10}|^BXCL\\d{10}|^BXCL\\d{8}|^B[1-9]CL[1-9A-Z]\\d{7})");
            // Every alternative is anchored with ^ and MULTILINE is off, so find() can only match
            // at index 0 and strs holds at most one entry. Alternatives are tried left to right:
            // BXCL plus ten digits takes the ten-digit form, while eight or nine digits fall
            // through to the eight-digit form.
            Matcher m = p.matcher(decrypt);
            List<String> strs = new ArrayList<String>();
            while (m.find()) {
                strs.add(m.group(1));
            }
            // Stays empty when nothing matched, and the check below then routes the code to
            // checkDoctorCode.
            String deviceCode = "";
            if (strs.size() > 0) {
                deviceCode = strs.get(0);
            }
            // A device code needs extra text after the prefix. For POD12345678901XYZ the match is
            // 14 characters and the text 17, so deviceCode becomes the first 14. Text that is
            // exactly POD12345678901 has equal lengths and is treated as a doctor code.
            if (decrypt.length() > deviceCode.length() && !"".equals(deviceCode)) {
                // The match starts at index 0, so this substring equals the matched text.
                deviceCode = decrypt.substring(0, deviceCode.length());
                // A stored device code blocks a second binding; the fragment's refreshContent is
                // called instead of leaving the screen.
                if (!TextUtils.isEmpty(SharedPrefsHelper.getString("com.zensatro.capdplus.code"))) {
                    ToastUtil.showToast("已绑定设备，请先解绑设备");
                    scanFragment.refreshContent();
                } else {
                    // Passes status 100, the device code and entrance "scan" to MyDeviceActivity,
                    // then closes this screen.
                    startActivity(new Intent(ScanActivity.this, MyDeviceActivity.class).putExtra("status", 100).putExtra("device_code", deviceCode).putExtra("entrance", "scan"));
                    closeView();
                }
            } else {
                // Sends the undecrypted scanned code, not the decrypted text.
                presenter.checkDoctorCode(hospitalCode);
            }
        }
    };

    @Override
    protected DoctorQrPresenter createPresenter() {
        return new DoctorQrPresenter();
    }

    @Override
    public void onRetry() {
        // Retry sends the user to the login screen.
        this.startActivity(LoginActivity.createIntent(this));
    }

    /**
     * The listener reads reviewFlag on every scan, so a change made here affects the next scan
     * result.
     */
    public void setReviewFlag(int reviewFlag) {
        this.reviewFlag = reviewFlag;
    }

    /**
     * Swaps the scanner for the result panel. It compares the exact server message text, and any
     * other message leaves the panel showing whatever it held before. The two failure branches make
     * reviewSignFailTv visible, so the button then rescans; the success branch hides it.
     */
    @Override
    public void showReviewResult(BaseData baseData) {
        scanFl.setVisibility(View.GONE);
        reviewSignRl.setVisibility(View.VISIBLE);
        if (baseData.msg().equals("已关联当前医院")) {
            reviewSignFailTv.setVisibility(View.GONE);
            // Only the success branch makes the status text visible; the two failure branches
            // leave its visibility as it was.
            reviewSignStatusTv.setVisibility(View.VISIBLE);
            reviewSignIv.setImageResource(R.drawable.icon_success);
            reviewSignStatusTv.setText(baseData.msg());
            reviewScanBtn.setText("完成");
        } else if (baseData.msg().equals("已关联其他医院")) {
            reviewSignFailTv.setVisibility(View.VISIBLE);
            reviewSignIv.setImageResource(R.drawable.icon_faillecy);
            reviewSignFailTv.setText(baseData.msg());
            reviewScanBtn.setText("重新扫描");
        } else if (baseData.msg().equals("请勿重复发起授权")) {
            reviewSignFailTv.setVisibility(View.VISIBLE);
            reviewSignIv.setImageResource(R.drawable.icon_faillecy);
            reviewSignFailTv.setText(baseData.msg());
            reviewScanBtn.setText("重新扫描");
        }
    }

    //跳转到医院选择界面
    @Override
    public void navigateToHospitalConfirm(BaseData<DoctorInfo> baseData, String hospitalCode) {
        // Only baseData.data under "scanInfoBean" and the fixed flag go into the intent, then this
        // screen closes.
        Intent intent = new Intent(this, HospitalConfirmActivity.class);
        intent.putExtra("scanInfoBean", baseData.data);
        intent.putExtra("flag", "my_hospital_scan");
        startActivity(intent);
        closeView();
    }

    //扫码异常的提示文字
    @Override
    public void showScanError(String message) {
        // Sets the failure text but not its visibility, so whether the button then rescans or
        // closes depends on reviewSignFailTv's visibility from the layout or an earlier result.
        scanFl.setVisibility(View.GONE);
        reviewSignRl.setVisibility(View.VISIBLE);
        reviewSignIv.setImageResource(R.drawable.icon_faillecy);
        reviewSignFailTv.setText(message);
        reviewScanBtn.setText("重新扫描");
    }

    @Override
    public void showAuthorizeList(List<AuthorizeInfo> authData) {
        // True when any entry has authStatus 1 or 3. An empty list leaves it false and goes
        // straight to authorizeHospital.
        boolean isPatSend = false;
        for (AuthorizeInfo authorizeInfo : authData) {
            if (1 == authorizeInfo.getAuthStatus() || 3 == authorizeInfo.getAuthStatus()) {
                isPatSend = true;
            }
        }
        if (isPatSend) {
            Map<String, Object> map = new HashMap<>();
            // Each pass writes the same keys into one map, so bindDoctor receives the values from
            // the last entry in authData.
            for (AuthorizeInfo authorizeInfo : authData) {
                if (!TextUtils.equals(hospitalCode, authorizeInfo.getHospCode())) {
                    // For an entry from another hospital, the doctor details come from the stored
                    // DoctorInfo while hospCode is the scanned code.
                    DoctorInfo myInfoDetail = SharedPrefsHelper.getObject(DoctorInfo.class);
                    map.put("isPatSend", true);
                    map.put("authStatus",myInfoDetail.getAuthStatus());
                    map.put("huCode", myInfoDetail.getDoctorCode());
                    map.put("docName", myInfoDetail.getDocName());
                    map.put("userCode", SharedPrefsHelper.getString("com.zensatro.capdplus.userCode"));
                    map.put("docHead", myInfoDetail.getHeadUrl());
                    map.put("hospCode", hospitalCode);
                    map.put("hospName", myInfoDetail.getHospitalName());
                    map.put("docJob", myInfoDetail.getJob());
                } else {
                    // An entry for the scanned hospital supplies its own doctor and hospital
                    // fields.
                    map.put("isPatSend", true);
                    map.put("authStatus", authorizeInfo.getAuthStatus());
                    map.put("huCode", authorizeInfo.getDocCode());
                    map.put("docName", authorizeInfo.getDocName());
                    map.put("userCode", SharedPrefsHelper.getString("com.zensatro.capdplus.userCode"));
                    map.put("docHead", authorizeInfo.getDocHead());
                    map.put("hospCode", authorizeInfo.getHospCode());
                    map.put("hospName", authorizeInfo.getHospName());
                    map.put("docJob", authorizeInfo.getDocJob());
                }
            }
            presenter.bindDoctor(map);
        } else {
            presenter.authorizeHospital(hospitalCode);
        }
    }

    @OnClick(R.id.review_scan_btn)
    public void scanBtn(View view) {
        if (view.getId() == R.id.review_scan_btn) {
            // A visible failure text marks a failed result: the scanner is shown again and
            // refreshContent is called. Otherwise the result was a success and the screen closes.
            if (reviewSignFailTv.getVisibility() == View.VISIBLE) {
                scanFl.setVisibility(View.VISIBLE);
                reviewSignRl.setVisibility(View.GONE);
                scanFragment.refreshContent();
            } else {
                closeView();
            }

        }
    }

}
