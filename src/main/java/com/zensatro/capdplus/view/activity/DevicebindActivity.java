/*
 * Binds a device to the account by serial number, taken from a live QR scan, a picked image or
 * typed text. Scans and decoded images both go through scanResultListener, which decrypts the text
 * with AesUtil, cuts it to a recognised serial prefix and hands it to MyDeviceActivity with a
 * status extra instead of binding here. Typed serials go to presenter.bindDevice, and the outcome
 * arrives in showBound or onStatusError, which forward to MyDeviceActivity and finish this screen.
 * The deviceCode field carries the serial from confirm or the scan to showBound.
 */
package com.zensatro.capdplus.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.utils.CameraUtils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.AesUtil;
import com.zensatro.capdplus.callback.LogUtils;
import com.zensatro.capdplus.scan.ImageDecoder;
import com.zensatro.capdplus.state.uri.UriHelper;
import com.zensatro.capdplus.contract.DeviceView;
import com.zensatro.capdplus.presenter.DevicePresenter;
import com.zensatro.capdplus.view.fragment.QrScanFragment;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.ActivityManager2;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.permission.PermissionConstants;
import com.calmeto.utils.permission.PermissionPageUtils;
import com.calmeto.utils.permission.helper.PermissionHelper;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DevicebindActivity extends BaseActivity<DeviceView, DevicePresenter> implements DeviceView {


    private EditText serialNumberEt;
    private ImageView photoImageView;
    private String deviceCode;

    /**
     * The image picker opens only when PermissionHelper returns true for camera plus
     * external-storage read and write.
     */
    private boolean requestCameraPermission() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return PermissionHelper.getInstance().requestPermissions(this, permissions, PermissionConstants.DEFAULT_REQUEST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These two views are looked up by hand rather than through a binding class.
        serialNumberEt = (EditText) findViewById(R.id.et_add_sn);
        photoImageView = (ImageView) findViewById(R.id.iv_add_photo);
        //判断相机是否可用
        if (CameraUtils.hasCamera(getViewContext())) {
            //申请相机权限
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
                @Override
                public void onPermissionDenied(Permission refuseBean) {
                    // The readable permission name is put into the settings prompt.
                    String pes = refuseBean.getPermissionNameDesc();
                    // the settings hint is only shown after the first refusal
                    if(SharedPrefsHelper.get("com.zensatro.capdplus.requestcamera",Integer.class)!=null)
                        new AlertDialog.Builder(getViewContext()).setTitle("提示").setMessage(pes+"异常，请前往设置－>权限管理，打开"+pes+"。").setPositiveButton("去设置", (dialog, which) -> {
                            new PermissionPageUtils(DevicebindActivity.this).jumpPermissionPage();
                        }).create().show();
                    // Written on every denial. The first denial therefore finds null and shows no
                    // dialog, and the second finds 1 and shows it.
                    SharedPrefsHelper.put("com.zensatro.capdplus.requestcamera",1);
                }

                @Override
                public void onPermissionOk(Permission bean) {
                    // The scanner is created only after camera access is granted. Its layout comes
                    // through the "layout_id" argument, and the listener is set before commit so
                    // results reach scanResultListener.
                    QrScanFragment qrScanFragment = new QrScanFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("layout_id", R.layout.qr_scan_layout);
                    qrScanFragment.setArguments(bundle);
                    qrScanFragment.setScanListener(scanResultListener);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rl_scan, qrScanFragment);
                    // commitAllowingStateLoss does not throw when the permission callback arrives
                    // after the activity has saved its state.
                    transaction.commitAllowingStateLoss();
                }
            });
        } else {
            Toast.makeText(getViewContext(), R.string.no_camera, Toast.LENGTH_SHORT).show();
        }

        // The picker entry is wired even on devices without a camera.
        photoImageView.setVisibility(View.VISIBLE);
        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(requestCameraPermission()) {
                    Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); //"android.intent.action.GET_CONTENT"
                    innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    innerIntent.setType("image/*");
                    // Request code 112 must match the check in onActivityResult.
                    startActivityForResult(innerIntent, 112);
                }
            }
        });
    }

    /**
     * Field initialisers run at construction, so this listener already exists when initView passes
     * it to the fragment.
     */
    QrScanFragment.ScanResultListener scanResultListener = new QrScanFragment.ScanResultListener() {
        @Override
        public void onScanResult(String result) {
            deviceCode = AesUtil.decryptToString(result);

            // keep only the leading part that looks like a known serial number format
            Pattern pattern = Pattern.compile("(^SN\\d{2}CAPD\\d{3}T|^POD\\d{11}|^DVT\\d{4}Y\\d{6}|^Bxcl\\d{10}|^BXCL\\d{10}|^BXCL\\d{8}|^B[1-9]CL[1-9A-Z]\\d{7})");
            // Each alternative is anchored with ^ and no MULTILINE flag is used, so find can only
            // match at index 0 and the list holds at most one entry.
            Matcher matcher = pattern.matcher(deviceCode);
            List<String> matches = new ArrayList<>();
            while (matcher.find()) {
                matches.add(matcher.group(1));
            }
            String serial = "";
            if (matches.size() > 0) {
                // For example, decrypted "POD12345678901xyz" gives serial "POD12345678901", which
                // is 14 characters.
                serial = matches.get(0);
            }
            // Any open MyDeviceActivity is closed first so the one started below replaces it.
            ActivityManager2.getInstance().finishActivity(MyDeviceActivity.class);
            // Continuing the example, 17 > 14, so deviceCode becomes the first 14 characters and
            // status 100 is sent. Text with no match, or text exactly equal to the serial, goes to
            // the status-101 branch.
            if (deviceCode.length() > serial.length() && !"".equals(serial)) {
                deviceCode = deviceCode.substring(0, serial.length());
                Intent intent = new Intent(DevicebindActivity.this, MyDeviceActivity.class);
                intent.putExtra("status", 100);
                intent.putExtra("device_code", deviceCode);
                startActivity(intent);
                finish();
            } else {
                LogUtils.e("----------------------");
                Intent intent = new Intent(DevicebindActivity.this, MyDeviceActivity.class);
                intent.putExtra("status", 101);
                startActivity(intent);
                finish();
            }

        }
    };

    @Override
    public void onStatusError(int status, String message) {
        // Forwards the presenter's status code unchanged, with no device code.
        Intent intent = new Intent(DevicebindActivity.this, MyDeviceActivity.class);
        intent.putExtra("status", status);
        startActivity(intent);
        finish();
    }

    @Override
    public void showBound() {
        // doneRegist is the flag confirm checks to refuse a second bind. The bound serial is
        // stored alongside it.
        SharedPrefsHelper.put("com.zensatro.capdplus.doneRegist", true);
        SharedPrefsHelper.putString("com.zensatro.capdplus.code", deviceCode);

        Intent intent = new Intent(DevicebindActivity.this, MyDeviceActivity.class);
        intent.putExtra("device_code", deviceCode);
        intent.putExtra("status", 10001);
        startActivity(intent);
        finish();
    }

    @Override
    public void showUnbound() {
    }

    public void confirm(View view) {
        // The emptiness check uses the untrimmed text.
        if (TextUtils.isEmpty(serialNumberEt.getText().toString())) {
            ToastUtil.show("请输入产品序列号");
        } else {
            // The flag is null if it was never stored, and null counts as not yet registered.
            Boolean doneRegist = SharedPrefsHelper.get("com.zensatro.capdplus.doneRegist", Boolean.class);
            if (doneRegist != null && doneRegist) {
                ToastUtil.show("您已经绑定过设备");
            } else {

                // Closed before the request, so the MyDeviceActivity later started by showBound or
                // onStatusError is the only one.
                ActivityManager2.getInstance().finishActivity(MyDeviceActivity.class);

                // Stored in the field because showBound reads it once the bind succeeds.
                deviceCode = serialNumberEt.getText().toString().trim();
                Map<String, Object> map = new HashMap<>();
                // The request carries the serial under the key "productSn".
                map.put("productSn", deviceCode);
                presenter.bindDevice(map);
            }
        }
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and pickers that return no data, for example when the user
        // cancels.
        if (!(requestCode == 112 && data != null)) return;

        Uri currImageURI = data.getData();
        try {
            // UriHelper turns the content Uri into a file path for ImageDecoder. A success feeds
            // the decoded text into the same path as a live scan.
            ImageDecoder.decodeImage(UriHelper.getPath(this, currImageURI), new ImageDecoder.DecodeCallback() {
                @Override
                public void onFailure() {
                    ToastUtil.show("识别失败");
                }

                @Override
                public void onSuccess(Bitmap barcode, String result) {
                    scanResultListener.onScanResult(result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("识别失败");
        }
    }
}
