/*
 * Shows the device code saved in shared preferences and lets the user release the device or open
 * the video tutorial. initView reads the code once into the label. A confirmed cancel sends the
 * label's text to DevicePresenter.queryDevice. Of the DeviceView callbacks, only showUnbound does
 * anything here: it clears the doneRegist flag.
 */
package com.zensatro.capdplus.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.contract.DeviceView;
import com.zensatro.capdplus.presenter.DevicePresenter;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.PdVideoActivity;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.SharedPrefsHelper;

public class MyDeviceFragment extends BaseFragment<DeviceView, DevicePresenter> implements DeviceView {

    @BindView(R.id.tv_device_code)
    TextView tvDeviceCode;
    @BindView(R.id.btn_cancel_device)
    Button btnCancelDevice;
    @BindView(R.id.iv_video_tutorial)
    ImageView ivVideoTutorial;

    private String deviceCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // the code stored when the device was bound
        deviceCode = SharedPrefsHelper.getString("com.zensatro.capdplus.code");
        // When no code was stored the label shows nothing. The cancel click then skips its dialog,
        // because it tests the label's text for emptiness.
        tvDeviceCode.setText(deviceCode);
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter();
    }


    @Override
    public void showUnbound() {
        // Clearing this flag lets the add-device click in MyDeviceUnbindFragment call bindDevice
        // again instead of showing its already-bound toast. The stored code itself is left in
        // place here.
        SharedPrefsHelper.putObject("com.zensatro.capdplus.doneRegist", false);
    }

    @Override
    public void showBound() {

    }

    @Override
    public void onStatusError(int code, String msg) {

    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getContext()));
    }


    /**
     * The generated binding routes both ids here and wraps each in a DebouncingOnClickListener, so
     * rapid repeat taps are dropped.
     */
    @OnClick({R.id.btn_cancel_device, R.id.iv_video_tutorial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_device:
                // The label, not deviceCode, decides whether to ask and supplies the code. An
                // empty label means no dialog and no request.
                if (!TextUtils.isEmpty(tvDeviceCode.getText().toString())) {
                    // Of the two callbacks, the first is empty and only the second sends the
                    // query.
                    DialogUtils.showConfirmDialog(getContext(), "提示", "您确认取消关联吗？", "取消", "确定", new ConfirmCallback() {
                        @Override
                        public void onClick() {

                        }
                    }, new ConfirmCallback() {
                        @Override
                        public void onClick() {
                            presenter.queryDevice(tvDeviceCode.getText().toString());
                        }
                    });
                }
                break;
            case R.id.iv_video_tutorial:
                startActivity(new Intent(getContext(), PdVideoActivity.class));
                break;
        }
    }

}
