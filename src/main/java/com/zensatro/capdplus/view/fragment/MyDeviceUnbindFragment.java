/*
 * Takes a device through scanning, binding and unbinding, driven by an int status read from the
 * hosting activity's intent on each resume. onResume chooses among three layouts: the empty state,
 * a bound state when a code is stored in preferences, or a result card drawn by showScanResult.
 * The presenter callbacks showBound, showUnbound and onStatusError keep the preference keys
 * doneRegist and code in step with what is shown. showScanResult and showUnbound remove the status
 * extra, so a later resume does not redraw the same result.
 */
package com.zensatro.capdplus.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.contract.DeviceView;
import com.zensatro.capdplus.presenter.DevicePresenter;
import com.zensatro.capdplus.view.activity.DevicebindActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.PdVideoActivity;
import com.zensatro.capdplus.view.activity.ScanActivity;
import com.zensatro.capdplus.widget.DialogUtils;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class MyDeviceUnbindFragment extends BaseFragment<DeviceView, DevicePresenter> implements DeviceView {

    @BindView(R.id.iv_empty_my_device)
    ImageView ivEmptyMyDevice;
    @BindView(R.id.tv_empty_my_device)
    TextView tvEmptyMyDevice;
    @BindView(R.id.tv_device_content)
    TextView tvDeviceContent;
    @BindView(R.id.btn_associated_device)
    Button btnAssociatedDevice;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_add_device)
    Button btnAddDevice;
    @BindView(R.id.ll_btn_bottom)
    LinearLayout llBtnBottom;
    @BindView(R.id.cv_device_status)
    CardView cvDeviceStatus;
    @BindView(R.id.iv_video_tutorial)
    ImageView ivVideoTutorial;
    @BindView(R.id.cv_device_empty)
    CardView cvDeviceEmpty;
    @BindView(R.id.device_code_tv)
    TextView deviceCodeTv;
    @BindView(R.id.device_rly)
    RelativeLayout deviceRly;

    /**
     * All three are refreshed from the intent in onResume. deviceCode is the scanned code that the
     * add-device click sends and showBound draws. entrance decides which activity the associate
     * button opens.
     */
    private String deviceCode, entrance;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_device_unbind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void showUnbound() {
        // Puts the screen back into the same empty layout that status 0 gets in onResume.
        deviceRly.setVisibility(View.GONE);
        cvDeviceStatus.setVisibility(View.GONE);
        ivVideoTutorial.setVisibility(View.VISIBLE);
        cvDeviceEmpty.setVisibility(View.VISIBLE);
        tvEmptyMyDevice.setText("暂无关联的设备");
        tvDeviceContent.setText("");
        Glide.with(this).load(R.mipmap.icon_empty_my_device).into(ivEmptyMyDevice);
        btnAssociatedDevice.setText("关联设备");
        btnAssociatedDevice.setVisibility(View.VISIBLE);
        llBtnBottom.setVisibility(View.GONE);

        // The binding is then forgotten: doneRegist becomes false and the stored code becomes
        // empty, so the next onResume no longer forces status 10001.
        SharedPrefsHelper.putObject("com.zensatro.capdplus.doneRegist", false);
        SharedPrefsHelper.putString("com.zensatro.capdplus.code", "");
        // Drops any pending status. The next resume then reads the default 0 and shows the empty
        // state instead of the old result.
        getActivity().getIntent().removeExtra("status");
    }

    @Override
    public void showBound() {
        // Uses the deviceCode read from the intent. Storing it as code makes every later onResume
        // take the 10001 branch and rebuild this bound layout through showScanResult.
        deviceCodeTv.setText(deviceCode);
        llBtnBottom.setVisibility(View.GONE);
        btnAssociatedDevice.setVisibility(View.GONE);
        deviceRly.setVisibility(View.VISIBLE);
        cvDeviceStatus.setVisibility(View.GONE);
        ivVideoTutorial.setVisibility(View.VISIBLE);
        cvDeviceEmpty.setVisibility(View.GONE);
        SharedPrefsHelper.putObject("com.zensatro.capdplus.doneRegist", true);
        SharedPrefsHelper.putString("com.zensatro.capdplus.code", deviceCode);
    }

    @Override
    public void onStatusError(int code, String msg) {
        // Codes reported here share showScanResult's switch: -103001 and -103007 have their own
        // layouts, and any other code hits the empty default and leaves the views untouched.
        showScanResult(code);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so the current intent extras decide the layout
        // each time. 0 is the default when no status extra is present.
        status = getActivity().getIntent().getIntExtra("status", 0);
        deviceCode = getActivity().getIntent().getStringExtra("device_code");
        entrance = getActivity().getIntent().getStringExtra("entrance");
        // A stored device code means a device is already bound
        if (!TextUtils.isEmpty(SharedPrefsHelper.getString("com.zensatro.capdplus.code"))) {
            // This overrides whatever the intent carried. For example, a stored code with status
            // 100 in the intent still shows the bound layout.
            status = 10001;
        }

        switch (status) {
            case 0:
                deviceRly.setVisibility(View.GONE);
                cvDeviceStatus.setVisibility(View.GONE);
                ivVideoTutorial.setVisibility(View.VISIBLE);
                cvDeviceEmpty.setVisibility(View.VISIBLE);
                tvEmptyMyDevice.setText("暂无关联的设备");
                tvDeviceContent.setText("");
                Glide.with(this).load(R.mipmap.icon_empty_my_device).into(ivEmptyMyDevice);
                btnAssociatedDevice.setText("关联设备");
                btnAssociatedDevice.setVisibility(View.VISIBLE);
                llBtnBottom.setVisibility(View.GONE);
                break;
            case 10001:
                // Reached only when the intent itself carried 10001 and no code is stored, because
                // the override above always leaves a stored code. That case falls back to the
                // empty layout.
                if (TextUtils.isEmpty(SharedPrefsHelper.getString("com.zensatro.capdplus.code"))) {
                    deviceRly.setVisibility(View.GONE);
                    cvDeviceStatus.setVisibility(View.GONE);
                    ivVideoTutorial.setVisibility(View.VISIBLE);
                    cvDeviceEmpty.setVisibility(View.VISIBLE);
                    tvEmptyMyDevice.setText("暂无关联的设备");
                    tvDeviceContent.setText("");
                    Glide.with(this).load(R.mipmap.icon_empty_my_device).into(ivEmptyMyDevice);
                    btnAssociatedDevice.setText("关联设备");
                    btnAssociatedDevice.setVisibility(View.VISIBLE);
                    llBtnBottom.setVisibility(View.GONE);
                } else {
                    // These visibilities are set before showScanResult runs. Its 10001 case then
                    // hides cvDeviceStatus again and shows the bound row instead.
                    cvDeviceStatus.setVisibility(View.VISIBLE);
                    ivVideoTutorial.setVisibility(View.GONE);
                    cvDeviceEmpty.setVisibility(View.GONE);
                    showScanResult(status);
                }
                break;
            default:
                // Any other status, including 100, 101 and the two negative codes, shows the
                // status card and lets showScanResult fill it. An unlisted value leaves the card
                // with whatever text it already held.
                cvDeviceStatus.setVisibility(View.VISIBLE);
                ivVideoTutorial.setVisibility(View.GONE);
                cvDeviceEmpty.setVisibility(View.GONE);
                showScanResult(status);
                break;
        }
    }

    /**
     * Fills the card for one status value, removing the status extra first so each result is drawn
     * once. It sets texts, icon and buttons but leaves card visibility to the caller, except in
     * the 10001 case, which lays out the whole bound view itself.
     */
    private void showScanResult(int status) {
        getActivity().getIntent().removeExtra("status");
        switch (status) {
            case 100:
                tvEmptyMyDevice.setText("扫描成功");
                tvDeviceContent.setText("设备编号：" + deviceCode);
                Glide.with(this).load(R.mipmap.icon_scan_device_success).into(ivEmptyMyDevice);
                btnAssociatedDevice.setVisibility(View.GONE);
                // A successful scan shows the bottom row in place of the associate button.
                llBtnBottom.setVisibility(View.VISIBLE);
                break;
            case 101:
                tvEmptyMyDevice.setText("扫描失败");
                tvDeviceContent.setText("该二维码无法识别");
                Glide.with(this).load(R.mipmap.icon_scan_device_fail).into(ivEmptyMyDevice);
                // The associate button becomes a rescan button, and its click still follows
                // entrance.
                btnAssociatedDevice.setText("重新扫描");
                btnAssociatedDevice.setVisibility(View.VISIBLE);
                llBtnBottom.setVisibility(View.GONE);
                break;
            case -103001:
                tvEmptyMyDevice.setText("该设备已被绑定");
                tvDeviceContent.setText("");
                Glide.with(this).load(R.mipmap.icon_scan_device_bind).into(ivEmptyMyDevice);
                btnAssociatedDevice.setText("重新扫描");
                btnAssociatedDevice.setVisibility(View.VISIBLE);
                llBtnBottom.setVisibility(View.GONE);
                break;
            case -103007:
                tvEmptyMyDevice.setText("设备不存在");
                tvDeviceContent.setText("");
                Glide.with(this).load(R.mipmap.icon_scan_device_fail).into(ivEmptyMyDevice);
                btnAssociatedDevice.setText("重新扫描");
                btnAssociatedDevice.setVisibility(View.VISIBLE);
                llBtnBottom.setVisibility(View.GONE);
                break;
            case 10001:
                // Prefers the code from the intent and falls back to the stored one, so the bound
                // row is filled even when the screen was opened without a device_code extra.
                deviceCodeTv.setText(TextUtils.isEmpty(deviceCode) ? SharedPrefsHelper.getString("com.zensatro.capdplus.code") : deviceCode);
                llBtnBottom.setVisibility(View.GONE);
                btnAssociatedDevice.setVisibility(View.GONE);
                deviceRly.setVisibility(View.VISIBLE);
                cvDeviceStatus.setVisibility(View.GONE);
                ivVideoTutorial.setVisibility(View.VISIBLE);
                cvDeviceEmpty.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getContext()));
    }

    @OnClick({R.id.btn_associated_device, R.id.btn_cancel, R.id.btn_add_device, R.id.iv_video_tutorial, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_associated_device:
                // Only an entrance of exactly "scan" opens the scanner. A missing or different
                // value opens DevicebindActivity.
                if (!TextUtils.isEmpty(entrance) && entrance.equals("scan")) {
                    startActivity(new Intent(getContext(), ScanActivity.class));
                } else {
                    startActivity(new Intent(getContext(), DevicebindActivity.class));
                }
                break;
            case R.id.btn_cancel:
                // Returns to the empty card without touching preferences. It removes the status
                // extra so the next resume does not show the scan result again.
                cvDeviceStatus.setVisibility(View.GONE);
                ivVideoTutorial.setVisibility(View.VISIBLE);
                btnAssociatedDevice.setVisibility(View.VISIBLE);
                llBtnBottom.setVisibility(View.GONE);
                cvDeviceEmpty.setVisibility(View.VISIBLE);
                getActivity().getIntent().removeExtra("status");
                break;
            case R.id.btn_add_device:
                Boolean isDoneRegist = SharedPrefsHelper.getObject("com.zensatro.capdplus.doneRegist", Boolean.class);
                // A null flag counts as false and allows the bind.
                if (isDoneRegist != null && isDoneRegist) {
                    ToastUtil.show("您已经绑定过设备");
                } else {
                    Map<String, Object> body = new HashMap<>();
                    // Sends the code read from the intent in onResume under the key deviceSn.
                    body.put("deviceSn", deviceCode);
                    presenter.bindDevice(body);
                }
                break;
            case R.id.iv_video_tutorial:
                startActivity(new Intent(getContext(), PdVideoActivity.class));
                break;
            case R.id.tv_cancel:
                // Uses the bound row's label, which showBound or the 10001 case fills, so an empty
                // label skips the dialog.
                if (!TextUtils.isEmpty(deviceCodeTv.getText().toString())) {
                    DialogUtils.showConfirmDialog(getContext(), "提示", "您确认取消关联吗？", "取消", "确定", new ConfirmCallback() {
                        @Override
                        public void onClick() {

                        }
                    }, new ConfirmCallback() {
                        // Only this second callback sends the query; the first one is empty.
                        @Override
                        public void onClick() {
                            presenter.queryDevice(deviceCodeTv.getText().toString());
                        }
                    });
                }
                break;
        }
    }

}
