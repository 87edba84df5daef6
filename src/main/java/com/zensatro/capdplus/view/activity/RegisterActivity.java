/*
 * Collects a new user's identity, name, sex and hospital and sends them to the presenter as one
 * registration map. Picking an identity in a single-choice dialog sets userType and registerType
 * together. The hospital comes back from HospitalSelectSelectActivity through onActivityResult.
 * registerStep guards against duplicate submissions: a valid click moves it to 2 before sending,
 * and onRegisterFailed resets it to 1. On success, staff types open the main page and the other
 * types open RegisterInfoActivity with their userType; both paths set the login flag and finish.
 */
package com.zensatro.capdplus.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.RegisterView;
import com.zensatro.capdplus.model.entity.CatheterizationHospitalBean;
import com.zensatro.capdplus.presenter.RegisterPresenter;
import com.zensatro.capdplus.widget.textview.HanSansCNMediumTextView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DeviceUtils;
import com.calmeto.utils.RegexUtils;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter> implements RegisterView {
    @BindView(R.id.sex_radio)
    RadioGroup sexRadio;
    @BindView(R.id.delaration_ck)
    CheckBox delarationCk;
    @BindView(R.id.identity_tv)
    TextView identityTv;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.male_rbtn)
    RadioButton maleRbtn;
    @BindView(R.id.female_rbtn)
    RadioButton femaleRbtn;
    @BindView(R.id.btnregister)
    HanSansCNMediumTextView btnregister;
    @BindView(R.id.belong_hos_tv)
    TextView belongHosTv;
    @BindView(R.id.hospital_name_tv)
    TextView hospitalNameTv;
    @BindView(R.id.select_hospital_tv)
    TextView selectHospitalTv;
    @BindView(R.id.hospital_detail_et)
    EditText hospitalDetailEt;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.hospital_detail_rl)
    RelativeLayout hospitalDetailRl;
    /**
     * Set only in onActivityResult, together with the hospital label. The register click reads it
     * after checking that the label is not empty.
     */
    private CatheterizationHospitalBean hospital;
    private AlertDialog identityDialog;
    /**
     * The defaults 1 and 4 are the same pair the dialog assigns for position 0, the preselected
     * identity.
     */
    private int userType = 1;
    private int registerType = 4;
    /**
     * 1 means a submission may be sent; 2 means one is in flight.
     */
    private int registerStep = 1;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onRegisterSuccess() {
        Intent intent;
        // user types 5, 6 and 7 (doctor, nurse, pharmacist) go straight to the main page
        if (userType == 5 || userType == 6 || userType == 7) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, RegisterInfoActivity.class);
            intent.putExtra("userType", userType);
            intent.putExtra("isRegister", 1);
        }
        startActivity(intent);
        SharedPrefsHelper.put("com.zensatro.capdplus.login", Boolean.TRUE);
        finish();
    }

    @Override
    public void onRegisterFailed() {
        // Allows another attempt and re-enables a button that a repeated click had disabled.
        registerStep = 1;
        btnregister.setEnabled(true);
    }

    @Override
    public void onRetry() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Preselects the entry whose text matches the current identity label; with no match, position
     * 0 is selected. The loop bound 7 equals the array length.
     */
    public void showIdentityDialog() {
        final String[] identities = {"示例患者", "非示例患者", "示例家属", "非示例家属", "医生", "护士", "药师"};
        int selectPos = 0;
        for (int i = 0; i < 7; i++) {
            if (identities[i].equals(identityTv.getText().toString())) {
                selectPos = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(identities, selectPos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positions 0 to 3 all use registerType 4 with userType 1, 3, 2 and 4, in that
                // non-sequential order. Positions 4 to 6 give userType 5, 6 and 7 with
                // registerType 2, 3 and 6.
                switch (which) {
                    case 0:
                        userType = 1;
                        registerType = 4;
                        break;
                    case 1:
                        userType = 3;
                        registerType = 4;
                        break;
                    case 2:
                        userType = 2;
                        registerType = 4;
                        break;
                    case 3:
                        userType = 4;
                        registerType = 4;
                        break;
                    case 4:
                        userType = 5;  //医生
                        registerType = 2;
                        break;
                    case 5:
                        userType = 6;  //护士
                        registerType = 3;
                        break;
                    case 6:
                        userType = 7;  //药师
                        registerType = 6;
                        break;
                    default:
                        break;
                }
                // Patient and family identities get surgery-hospital wording; staff identities get
                // wording for the hospital where they work.
                if (which != 4 && which != 5 && which != 6) {
                    belongHosTv.setText("手术医院");
                    hospitalNameTv.setHint("请选择患者的手术医院");
                    selectHospitalTv.setText("请选择您的手术医院");
                } else {
                    belongHosTv.setText("所在医院");
                    hospitalNameTv.setHint("请选择您所在的医院");
                    selectHospitalTv.setText("请选择您所在的医院");
                }
                identityTv.setText(identities[which]);
                // identityDialog is assigned below before show(), so it is set by the time a
                // choice is clicked.
                identityDialog.dismiss();
            }
        });
        identityDialog = builder.create();
        identityDialog.show();
    }

    @OnClick({R.id.identity_layout3, R.id.identity_layout1, R.id.btnregister, R.id.cb1})
    public void identitySelect(View view) {
        switch (view.getId()) {
            case R.id.identity_layout1:
                showIdentityDialog();
                break;
            case R.id.btnregister:
                // The checks run in this order: declaration accepted, name non-empty, at most 20
                // characters, Chinese-name format, hospital chosen, detail filled for "其他". A failed
                // check returns without advancing registerStep.
                if (!delarationCk.isChecked()) {
                    ToastUtil.show("请先阅读并同意隐私政策声明");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("请填写姓名");
                    return;
                }
                // length() counts UTF-16 units, so a 20-character Chinese name passes and a
                // 21-character one is rejected.
                if (etName.getText().toString().length() > 20) {
                    ToastUtil.show("名字的长度不能大于20字！");
                    return;
                }
                if (!RegexUtils.isChineseName(etName.getText().toString())) {
                    ToastUtil.show("只能输入中文和中文格式的点·！");
                    return;
                }
                if (TextUtils.isEmpty(hospitalNameTv.getText().toString())) {
                    ToastUtil.show("请选择医院");
                    return;
                }
                // The detail text is trimmed only for this check; the untrimmed text is what goes
                // into hospitalName below.
                if ("其他".equals(hospitalNameTv.getText().toString()) && TextUtils.isEmpty(hospitalDetailEt.getText().toString().trim())) {
                    ToastUtil.show("请填写医院名称");
                    return;
                }
                // The step is advanced before the request is sent. Until the request fails, any
                // later click only shows the "once only" toast and disables the button.
                if (registerStep == 1) {
                    registerStep += 1;
                    // The button stays enabled while the request is in flight, so a second click
                    // reaches the else branch and disables it there.
                    btnregister.setEnabled(true);
                    Map<String, Object> map = new HashMap();
                    map.put("name", etName.getText().toString());
                    if (maleRbtn.isChecked()) {
                        // Any state other than male checked, including neither button checked,
                        // sends 2.
                        map.put("sex", 1);
                    } else {
                        map.put("sex", 2);
                    }

                    map.put("userType", userType);
                    map.put("type", registerType);
                    map.put("registerSource", 2);
                    // The map always sends 1 here, whatever the registerStep field holds.
                    map.put("registerStep", 1);
                    // The identity label is sent as its CharSequence, not converted to a String.
                    map.put("registerRole", identityTv.getText());
                    map.put("hospitalId", hospital.getHospitalId());

                    // The name comes from the selected bean, not from the label; for "其他" it is
                    // replaced by the typed detail text.
                    map.put("hospitalName", "其他".equals(hospital.getHospitalName()) ? hospitalDetailEt.getText().toString() : hospital.getHospitalName());
                    map.put("phone", SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"));
                    String pkg = App.getContext().getPackageName();
                    try {
                        PackageInfo pi = App.getContext().getPackageManager().getPackageInfo(pkg, 0);
                        // versionCode is sent as a String but saved to preferences as an int. If
                        // the lookup throws, both values are sent as "-1" and the preference is
                        // left untouched.
                        map.put("versionCode", pi.versionCode + "");
                        map.put("versionName", pi.versionName);
                        SharedPrefsHelper.put("com.zensatro.capdplus.versionCode", pi.versionCode);
                    } catch (Exception e) {
                        map.put("versionCode", "-1");
                        map.put("versionName", "-1");
                    }
                    map.put("registerPlace", SharedPrefsHelper.getString("com.zensatro.capdplus.locationStr"));
                    map.put("sysOS", Build.VERSION.RELEASE);
                    map.put("phoneModel", Build.MODEL);
                    map.put("pushToken", App.getChannel());
                    map.put("vendor", Build.MANUFACTURER);
                    map.put("appId", "YOUR_WECHAT_APP_ID");
                    map.put("registerPlace", SharedPrefsHelper.getString("com.zensatro.capdplus.locationStr"));
                    // The same API 29 split as PhoneBindActivity chooses where the device id comes
                    // from.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        map.put("imeiNumber", App.deviceId);
                    } else {
                        map.put("imeiNumber", DeviceUtils.getImei(this));
                    }
                    presenter.registerPatient(map);
                } else if (registerStep != 1) {
                    ToastUtil.show("只能点击一次");
                    btnregister.setEnabled(false);
                }
                break;
            // Opens hospital selection with type 0; its answer is handled in onActivityResult.
            case R.id.identity_layout3:
                Intent intent = new Intent(this, HospitalSelectSelectActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1000);
                break;
            case R.id.cb1:
                startActivity(new Intent(this, DeclarationActivity.class));
                break;
        }
    }

    /**
     * Only resultCode 1000 is handled, and requestCode is not checked. In that case data and its
     * "result" extra must be present, because both are dereferenced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1000) {
            hospital = (CatheterizationHospitalBean) data.getExtras().getSerializable("result");
            // "其他" shows the divider and the detail row so the user can type a hospital name; any
            // other choice hides them and shows the bean's name.
            if (hospital.getHospitalName().equals("其他")) {
                lineView.setVisibility(View.VISIBLE);
                hospitalDetailRl.setVisibility(View.VISIBLE);
                hospitalNameTv.setText("其他");
            } else {
                lineView.setVisibility(View.GONE);
                hospitalDetailRl.setVisibility(View.GONE);
                hospitalNameTv.setText(hospital.getHospitalName());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back sends the whole task to the background instead of finishing this screen. Returning true
     * consumes the key, so the default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
