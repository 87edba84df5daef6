/*
 * Shows and edits the signed-in user's profile. getLayoutId picks one of two layouts from the role
 * stored in SharedPrefsHelper, onResume asks the presenter to load user info, and showUserInfo
 * fills the views and shows or hides sections by role, registration step and verification status;
 * for roles 1 to 4 it also finds the extra views by id. Pickers opened with startActivityForResult
 * deliver results to onActivityResult, which writes the shared fields province, areaName,
 * buyingHospital and followUpHospital. Submit reads those fields and the edit views, validates
 * them and passes a ModifyUserBean to the presenter. Most field taps return early while the submit
 * button is hidden.
 */
package com.zensatro.capdplus.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.FollowUpHospitalBean;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.model.entity.ModifyUserBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.contract.PersonInfoView;
import com.zensatro.capdplus.presenter.UserInfoPresenter;
import com.zensatro.capdplus.widget.DatePickerHelper;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.Calendar;

public class PersonInfoActivity extends BaseActivity<PersonInfoView, UserInfoPresenter> implements PersonInfoView, View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.rly_phone)
    TextView phoneTv;
    @BindView(R.id.tv_location)
    TextView locationTv;
    @BindView(R.id.tv_role)
    TextView roleTv;
    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.tv_role_status)
    TextView roleStatusTv;
    @BindView(R.id.rly_role_status)
    RelativeLayout roleStatusRly;
    @BindView(R.id.tv_submit)
    TextView submitTv;

    /**
     * This and the other non-annotated views below are assigned only in showUserInfo's branch for
     * roles 1 to 4, so they stay null otherwise, which is why submit null-checks addressEt,
     * birthdayTv, inDateTv and buyingMedicineAddressEt.
     */
    private TextView followUpHospitalTv; //跟进医院
    private TextView buyingMedicineTv;//买药所在医院
    private TextView birthdayTv; //生日
    private TextView intubationHospitalTv; //手术医院
    private TextView inDateTv;
    private EditText addressEt; //详细地址
    /**
     * Set from a type 1 hospital pick; while null, submit leaves the buying-medicine values of the
     * bean as they were loaded.
     */
    private HospitalBean buyingHospital;
    private EditText buyingMedicineAddressEt;
    /**
     * Set from a hospital pick of any other type; while null, submit falls back to the follow-up
     * hospital in the stored PatientDetailBean, then to an empty string.
     */
    private FollowUpHospitalBean followUpHospital;
    /**
     * Set together with areaName from a result with code 10001; null means no city was picked on
     * this screen, and submit then keeps the bean's stored province.
     */
    private String province;
    private String areaName;
    /**
     * Refreshed from SharedPrefsHelper in showUserInfo and again on submit; the rly_position tap
     * reads it, so showUserInfo must have run before that tap.
     */
    private PatientDetailBean patientDetail;
    /**
     * Divider and row for a free-text buying hospital address, shown only when the picked hospital
     * is named 其他 (other).
     */
    private View otherHospitalView;
    private RelativeLayout otherHospitalRly;
    /**
     * Cached by getLayoutId so showUserInfo fills only the sections that the chosen layout
     * contains.
     */
    private int userRole;
    /**
     * True makes onResume reload user info. It is cleared before a picker opens so reloaded data
     * does not overwrite the unsaved choice on return, and set again before RegisterInfoActivity
     * opens so the profile reloads afterwards.
     */
    private boolean shouldRefresh = true;

    @Override
    protected int getLayoutId() {
        // Read before the layout is inflated; roles 1, 2, 3, 4 and 9 get the full layout with the
        // extra patient sections, and any other role gets the shorter one.
        int role = SharedPrefsHelper.getBean(PatientDetailBean.class).getUserRole();
        userRole = role;
        if (role == 1 || role == 9 || role == 2 || role == 3 || role == 4) {
            return R.layout.activity_person_info;
        } else {
            return R.layout.activity_person_info_1;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, because every picker is started with request code 1000. Each
        // code carries different extras: 10001 carries province and result, 1000 carries type and
        // result, 10002 carries sex. A code matching no branch leaves all fields untouched.
        if (resultCode == 10001) {
            province = data.getStringExtra("province");
            areaName = data.getStringExtra("result");
            // A province P and an area A display as P-A.
            locationTv.setText(province + "-" + areaName);
        } else if (resultCode == 1000) {
            // Type 1 is the buying-medicine hospital, the same value onClick sends when opening
            // that picker; any other type, including a missing extra read as 0, is treated as the
            // follow-up hospital.
            int type = data.getIntExtra("type", 0);
            if (type == 1) {
                //买药所在医院
                buyingHospital = (HospitalBean) data.getExtras().getSerializable("result");
                // Picking the hospital named 其他 (other) reveals the free-text address row that
                // submit then requires; any other pick hides it again.
                if (buyingHospital.getHospitalName().equals("其他")) {
                    otherHospitalView.setVisibility(View.VISIBLE);
                    otherHospitalRly.setVisibility(View.VISIBLE);
                } else {
                    otherHospitalView.setVisibility(View.GONE);
                    otherHospitalRly.setVisibility(View.GONE);
                }
                buyingMedicineTv.setText(buyingHospital.getHospitalName());
            } else {
                //跟进医院
                followUpHospital = (FollowUpHospitalBean) data.getExtras().getSerializable("result");
                followUpHospitalTv.setText(followUpHospital.getHospName());
            }

        } else if (resultCode == 10002) {
            // Code 1 shows 男 (male), 2 shows 女 (female), and anything else shows 未知 (unknown),
            // including a missing extra read as 0. Submit maps these labels back to the same
            // codes.
            int anInt = data.getIntExtra("sex", 0);
            if (anInt == 1) {
                sexTv.setText("男");
            } else if (anInt == 2) {
                sexTv.setText("女");
            } else {
                sexTv.setText("未知");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rly_phone, R.id.rly_sex, R.id.rly_position, R.id.tv_submit})
    public void updateInfo(View view) {
        switch (view.getId()) {
            case R.id.rly_phone:
                // The phone number is not edited in place; this dialog only offers to call
                // customer service.
                AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
                Window window = mAlertDialog.getWindow();
                window.setBackgroundDrawableResource(R.drawable.alert_dialog_bg2x);
                mAlertDialog.setCanceledOnTouchOutside(false);
                // Shown before setContentView, so the custom layout replaces the dialog's default
                // content instead of being replaced by it on first show; only then can the buttons
                // be found on the window.
                mAlertDialog.show();
                mAlertDialog.setContentView(R.layout.dialog);
                TextView tv_dialog_text = (TextView) window.findViewById(R.id.dialog_text_id);
                Button fristbutton = (Button) window.findViewById(R.id.dialog_btn_f_id);
                Button secondbutton = (Button) window.findViewById(R.id.dialog_btn_s_id);
                tv_dialog_text.setText("请联系400-000-0000客服\n进行手机号码变更");
                fristbutton.setText(getString(R.string.cancle_btn));
                secondbutton.setText(getString(R.string.confirm_mode));
                secondbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int permissionCheck = ContextCompat.checkSelfPermission(PersonInfoActivity.this, Manifest.permission.CALL_PHONE);
                        // Without CALL_PHONE, the app settings page opens if the system says a
                        // rationale should be shown; otherwise the permission is requested with
                        // code 1. In both cases no call is placed on this tap, and the dialog
                        // closes either way.
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale
                                    (PersonInfoActivity.this, Manifest.permission.CALL_PHONE)) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                PersonInfoActivity.this.startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(
                                        PersonInfoActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        1
                                );
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                            startActivity(intent);
                        }

                        mAlertDialog.dismiss();
                    }
                });
                fristbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View mView) {
                        mAlertDialog.dismiss();
                    }
                });
                break;
            case R.id.rly_sex:
                // showUserInfo hides submit while verification is pending, so a hidden submit
                // button makes this field read-only and the tap is ignored.
                if (submitTv.getVisibility() == View.GONE) {
                    return;
                }
                shouldRefresh = false;
                Intent intent = new Intent(this, SettingGenderActivity.class);
                // Passes the displayed label (男, 女 or 未知) rather than the numeric code.
                intent.putExtra("gender", sexTv.getText().toString());
                startActivityForResult(intent, 1000);
                break;
            case R.id.rly_position:
                // Roles 5, 6 and 7 cannot change location; the empty branch ignores the tap.
                if (patientDetail.getUserRole() == 5 || patientDetail.getUserRole() == 6 || patientDetail.getUserRole() == 7) {
                } else {
                    if (submitTv.getVisibility() == View.GONE) {
                        return;
                    }
                    shouldRefresh = false;
                    Intent intent1 = new Intent(this, CitySelectActivity.class);
                    intent1.putExtra("title", "选择城市");
                    startActivityForResult(intent1, 1000);
                }

                break;
            case R.id.tv_submit:
                // Starts from the ModifyUserBean stored in SharedPrefsHelper, so any value not
                // overwritten below is sent as stored.
                ModifyUserBean modifyUserBean = SharedPrefsHelper.getBean(ModifyUserBean.class);
                if ("男".equals(sexTv.getText())) {
                    modifyUserBean.setSex(1);
                } else if ("女".equals(sexTv.getText())) {
                    modifyUserBean.setSex(2);
                } else {
                    modifyUserBean.setSex(0);
                }
                if (province != null && province != null) {
                    modifyUserBean.setProvince(province);
                }
                // Once a city has been picked, the detail address becomes mandatory; the check
                // does not apply to the shorter layout, where addressEt is null.
                if (areaName != null && areaName != null) {
                    modifyUserBean.setAddressArea(areaName);
                    if (addressEt != null && TextUtils.isEmpty(addressEt.getText())) {
                        ToastUtil.show("请输入详细地址");
                        return;
                    }
                }

                if (addressEt != null && !TextUtils.isEmpty(addressEt.getText())) {
                    String shippingNameStr = this.addressEt.getText().toString();
                    // Accepts one or more ASCII letters, digits, CJK ideographs in the range
                    // U+4E00 to U+9FA5, or whitespace characters; for example "Room 5" passes,
                    // while "Room #5" or any comma fails.
                    if (!shippingNameStr.matches("[a-zA-Z0-9\\u4e00-\\u9fa5\\s]+")) {
                        ToastUtil.show("详细地址不能包含特殊字符！");
                        return;
                    }
                }

                // An empty or absent address is sent as an empty string, which clears it. Birthday
                // and operation date below do the same, unlike province and area, which change
                // only when picked.
                if (addressEt != null && !TextUtils.isEmpty(addressEt.getText())) {

                    modifyUserBean.setAddress(addressEt.getText().toString());
                } else {
                    modifyUserBean.setAddress("");
                }
                if (birthdayTv != null && !TextUtils.isEmpty(birthdayTv.getText())) {

                    modifyUserBean.setBirthday(birthdayTv.getText().toString());
                } else {
                    modifyUserBean.setBirthday("");
                }
                if (inDateTv != null && !TextUtils.isEmpty(inDateTv.getText())) {

                    modifyUserBean.setInDate(inDateTv.getText().toString());
                } else {
                    modifyUserBean.setInDate("");
                }
                if (buyingMedicineAddressEt != null && !TextUtils.isEmpty(buyingMedicineAddressEt.getText())) {
                    String buyingMedicineStr = this.buyingMedicineAddressEt.getText().toString();
                    if (!buyingMedicineStr.matches("[a-zA-Z0-9\\u4e00-\\u9fa5\\s]+")) {
                        ToastUtil.show("购药医院地址不能包含特殊字符！");
                        return;
                    }
                }

                // For the hospital named 其他, the typed address replaces the name in
                // buyingMedicineName, so it must not be empty; the picked hospital's id is still
                // sent.
                if (buyingMedicineAddressEt != null && buyingHospital != null && "其他".equals(buyingHospital.getHospitalName()) && TextUtils.isEmpty(buyingMedicineAddressEt.getText())) {
                    ToastUtil.show("请输入购药医院地址");
                    return;
                }
                if (buyingHospital != null) {
                    modifyUserBean.setBuyingMedicineName("其他".equals(buyingHospital.getHospitalName()) ? buyingMedicineAddressEt.getText().toString() : buyingHospital.getHospitalName());
                    modifyUserBean.setBuyingMedicine(buyingHospital.getHospitalId());
                }
                // Re-read so the follow-up fallback below uses the latest stored value.
                patientDetail = SharedPrefsHelper.getBean(PatientDetailBean.class);
                if (followUpHospital != null) {
                    modifyUserBean.setFollowUpHospital(followUpHospital.getHospCode());
                } else if (patientDetail.getFollowUpHospital() != null) {
                    modifyUserBean.setFollowUpHospital(patientDetail.getFollowUpHospital());
                } else {
                    modifyUserBean.setFollowUpHospital("");
                }
                presenter.updateUserInfo(modifyUserBean);

                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rly_follow_up:
                if (submitTv.getVisibility() == View.GONE) {
                    return;
                }
                shouldRefresh = false;
                Intent intent1 = new Intent(this, HospitalSelectSelectActivity.class);
                // The type extra tells the shared hospital picker which list to show: 2 here, 1
                // for buying medicine below.
                intent1.putExtra("type", 2);

                startActivityForResult(intent1, 1000);
                break;
            case R.id.rly_buy_medicine:
                if (submitTv.getVisibility() == View.GONE) {
                    return;
                }
                shouldRefresh = false;
                intent1 = new Intent(this, HospitalSelectSelectActivity.class);
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, 1000);
                break;
            case R.id.linear_role_status:
                // Registration info may change the profile, so the next onResume reloads it.
                shouldRefresh = true;
                startActivity(new Intent(this, RegisterInfoActivity.class));
                break;
            // Birthday and operation date share one date picker; view.getId() decides which text
            // view is read and written.
            case R.id.rly_intubation:
            case R.id.rly_birthday:
                if (submitTv.getVisibility() == View.GONE) {
                    return;
                }
                // Defaults used when the field is empty: the current year minus 40 for birthday
                // (current year Y gives Y-40) or the current year for the operation date, with
                // month and day left at 0.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                String date;
                if (view.getId() == R.id.rly_birthday) {
                    date = birthdayTv.getText().toString();
                    year = year - 40;
                } else {
                    date = inDateTv.getText().toString();
                }
                int month = 0;
                int day = 0;
                // Splits on dashes into year, month and day, so a stored value needs three numeric
                // parts; showUserInfo has already turned slashes into dashes.
                if (!TextUtils.isEmpty(date)) {
                    String[] split = date.split("-");
                    year = Integer.parseInt(split[0]);
                    month = Integer.parseInt(split[1]);
                    day = Integer.parseInt(split[2]);
                }

                // The selected string is written back unchanged, so its format decides what the
                // next tap parses.
                DatePickerHelper.getInstance().showDatePicker(this, year, month, day, "手术日期", new DatePickerHelper.OnDateSelectListener() {
                    @Override
                    public void onSelected(String date) {
                        if (view.getId() == R.id.rly_birthday) {
                            birthdayTv.setText(date);
                        } else {
                            inDateTv.setText(date);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        if (shouldRefresh) {
            presenter.loadUserInfo();
        }
        super.onResume();
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.show("提交成功");
    }

    @Override
    public void showUserInfo(ModifyUserBean modifyUserBean) {
        patientDetail = SharedPrefsHelper.getBean(PatientDetailBean.class);
        nameTv.setText(modifyUserBean.getName());
        Integer sex = modifyUserBean.getSex();
        if (sex == 1) {
            sexTv.setText("男");
        } else if (sex == 2) {
            sexTv.setText("女");
        } else {
            sexTv.setText("未知");
        }
        // For roles 1 and 2, a status containing 待验证 (pending) hides submit, and the validation
        // hint shows only after registration step 1. A status containing 已验证 (verified) shows
        // submit and hides the hint. Any other status leaves both as the layout set them.
        if (userRole == 1 || userRole == 2) {
            if (!TextUtils.isEmpty(patientDetail.getRegisterRoleStatus()) && patientDetail.getRegisterRoleStatus().contains("待验证")) {
                roleStatusTv.setText("待验证");
                submitTv.setVisibility(View.GONE);
                if (patientDetail.getRegisterStep() == 1) {
                    ((TextView) findViewById(R.id.tv_validation_status)).setVisibility(View.GONE);
                } else {
                    ((TextView) findViewById(R.id.tv_validation_status)).setVisibility(View.VISIBLE);
                }

            } else if (!TextUtils.isEmpty(patientDetail.getRegisterRoleStatus()) && patientDetail.getRegisterRoleStatus().contains("已验证")) {
                roleStatusTv.setText("已验证");
                submitTv.setVisibility(View.VISIBLE);
                sexTv.setTextColor(Color.parseColor("#3F3F3F"));
                ((TextView) findViewById(R.id.tv_validation_status)).setVisibility(View.GONE);
            }

        }
        // Roles 3 and 4 are always shown as verified and editable.
        if (userRole == 3 || userRole == 4) {
            roleStatusTv.setText("已验证");
            submitTv.setVisibility(View.VISIBLE);
            sexTv.setTextColor(Color.parseColor("#3F3F3F"));
            ((TextView) findViewById(R.id.tv_validation_status)).setVisibility(View.GONE);
        }
        phoneTv.setText(modifyUserBean.getPhone());
        if (userRole == 1 || userRole == 2 || userRole == 3 || userRole == 4) {
            TextView validationView = (TextView) findViewById(R.id.tv_validation_status);
            LinearLayout linear_role_status = (LinearLayout) findViewById(R.id.linear_role_status);
            TextView tvMerchants = (TextView) findViewById(R.id.tv_merchant_info_label);
            LinearLayout shop = (LinearLayout) findViewById(R.id.ll_merchant_info);
            RelativeLayout rlBirthday = (RelativeLayout) findViewById(R.id.rly_birthday);
            View birthdayLineView = findViewById(R.id.view_line4);
            TextView tvOffline = (TextView) findViewById(R.id.tv_offline_info_label);
            RelativeLayout rlyIntubation = (RelativeLayout) findViewById(R.id.rly_intubation);
            LinearLayout llOfflineInfo = (LinearLayout) findViewById(R.id.ll_offline_info);
            buyingMedicineAddressEt = (EditText) findViewById(R.id.et_buyMedicineAdderess);
            otherHospitalView = findViewById(R.id.view_line8);
            otherHospitalRly = (RelativeLayout) findViewById(R.id.rly_buyMedicineAddress);
            View lineView = findViewById(R.id.view_line2);
            // At registration step 1 the merchant and offline sections are hidden entirely.
            if (patientDetail.getRegisterStep() == 1) {
                shop.setVisibility(View.GONE);
                tvMerchants.setVisibility(View.GONE);
                tvOffline.setVisibility(View.GONE);
                llOfflineInfo.setVisibility(View.GONE);
                rlyIntubation.setVisibility(View.GONE);
                rlBirthday.setVisibility(View.GONE);
                birthdayLineView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            } else {
                // After step 1, the sections stay hidden only if the stored profile has none of
                // these seven values; one filled value is enough to show them all.
                if (TextUtils.isEmpty(patientDetail.getFollowUpHospital()) && TextUtils.isEmpty(patientDetail.getBuyingMedicineName()) && TextUtils.isEmpty(patientDetail.getInDate()) && TextUtils.isEmpty(patientDetail.getBirthday()) && patientDetail.getProvince() == null && patientDetail.getAddress() == null && patientDetail.getAddressArea() == null) {
                    shop.setVisibility(View.GONE);
                    tvMerchants.setVisibility(View.GONE);
                    tvOffline.setVisibility(View.GONE);
                    llOfflineInfo.setVisibility(View.GONE);
                    rlyIntubation.setVisibility(View.GONE);
                    rlBirthday.setVisibility(View.GONE);
                    birthdayLineView.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                } else {
                    rlBirthday.setVisibility(View.VISIBLE);
                    birthdayLineView.setVisibility(View.VISIBLE);
                    shop.setVisibility(View.VISIBLE);
                    tvMerchants.setVisibility(View.VISIBLE);
                    tvOffline.setVisibility(View.VISIBLE);
                    llOfflineInfo.setVisibility(View.VISIBLE);
                    rlyIntubation.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                }
            }
            if (userRole == 1 || userRole == 2) {
                if (patientDetail.getRegisterStep() == 1) {
                    linear_role_status.setVisibility(View.VISIBLE);
                } else if (roleStatusTv.getText().equals("未验证")) {
                    validationView.setVisibility(View.VISIBLE);
                }

            }
            if (userRole == 3 || userRole == 4) {
                if (patientDetail.getRegisterStep() == 1) {
                    linear_role_status.setVisibility(View.VISIBLE);
                }
            }


            birthdayTv = (TextView) findViewById(R.id.tv_birthday);
            // Registering this activity's onClick here is what makes the picker rows respond at
            // all, and only for roles 1 to 4.
            rlBirthday.setOnClickListener(this);
            rlyIntubation.setOnClickListener(this);
            findViewById(R.id.linear_role_status).setOnClickListener(this);
            findViewById(R.id.rly_buy_medicine).setOnClickListener(this);
            findViewById(R.id.rly_follow_up).setOnClickListener(this);

            // Prefers the loaded bean's value, then the stored PatientDetailBean's, and converts
            // slashes to dashes so the date picker can split it.
            if (!TextUtils.isEmpty(modifyUserBean.getBirthday())) {
                birthdayTv.setText(modifyUserBean.getBirthday().replace("/", "-"));
            } else if (TextUtils.isEmpty(patientDetail.getBirthday()) && patientDetail.getBirthday() == null) {
                birthdayTv.setText("");
            } else {
                birthdayTv.setText(patientDetail.getBirthday().replace("/", "-"));
            }
            inDateTv = (TextView) findViewById(R.id.tv_data);
            if (!TextUtils.isEmpty(modifyUserBean.getInDate())) {
                inDateTv.setText(modifyUserBean.getInDate().replace("/", "-"));
            } else if (TextUtils.isEmpty(patientDetail.getInDate()) && patientDetail.getInDate() == null) {
                inDateTv.setText("");
            } else {
                inDateTv.setText(patientDetail.getInDate().replace("/", "-"));
            }
            buyingMedicineTv = (TextView) findViewById(R.id.ed_buyMedicineAdderess);
            // Here a non-null stored PatientDetailBean name wins over the loaded bean, the reverse
            // of the birthday and date order.
            if (TextUtils.isEmpty(patientDetail.getBuyingMedicineName()) && patientDetail.getBuyingMedicineName() == null) {
                buyingMedicineTv.setText(modifyUserBean.getBuyingMedicineName());
            } else {
                buyingMedicineTv.setText(patientDetail.getBuyingMedicineName());
            }
            intubationHospitalTv = (TextView) findViewById(R.id.ed_intubationAdderess);
            intubationHospitalTv.setText(patientDetail.getIntubationHospitalName());
            followUpHospitalTv = (TextView) findViewById(R.id.tv_follow);
            followUpHospitalTv.setText(patientDetail.getFollowUpHospitalName());
            addressEt = (EditText) findViewById(R.id.et_detail_address);
            // Fields start in a muted grey; all except inDateTv switch to the normal darker color
            // below only when the status reads 已验证.
            this.birthdayTv.setTextColor(Color.parseColor("#C3C3C3"));
            this.locationTv.setTextColor(Color.parseColor("#C3C3C3"));
            this.addressEt.setTextColor(Color.parseColor("#C3C3C3"));
            this.buyingMedicineTv.setTextColor(Color.parseColor("#C3C3C3"));
            this.followUpHospitalTv.setTextColor(Color.parseColor("#C3C3C3"));
            this.inDateTv.setTextColor(Color.parseColor("#C3C3C3"));
            // The address can take focus only while submit is visible, that is, while the form is
            // editable.
            if (submitTv.getVisibility() == View.VISIBLE) {
                this.addressEt.setFocusable(true);
            } else {
                this.addressEt.setFocusable(false);
            }
            if (TextUtils.isEmpty(modifyUserBean.getProvince()) && TextUtils.isEmpty(modifyUserBean.getAddressArea())) {
                locationTv.setText("");
            } else {
                locationTv.setText(modifyUserBean.getProvince() + "-" + modifyUserBean.getAddressArea());
            }
            String successData = "successData: ======================================================================================" + patientDetail.getAddress();
            if (!TextUtils.isEmpty(patientDetail.getAddress()) && patientDetail.getAddress() != null) {
                addressEt.setText(patientDetail.getAddress());
            } else {
                addressEt.setText("");
            }
            if (roleStatusTv.getText().equals("已验证")) {
                this.birthdayTv.setTextColor(Color.parseColor("#3F3F3F"));
                this.locationTv.setTextColor(Color.parseColor("#3F3F3F"));
                this.addressEt.setTextColor(Color.parseColor("#3F3F3F"));
                this.buyingMedicineTv.setTextColor(Color.parseColor("#3F3F3F"));
                this.followUpHospitalTv.setTextColor(Color.parseColor("#3F3F3F"));
            }
            // When all seven stored values are present, the registration entry is hidden.
            // Otherwise it is shown and the validation hint is hidden, which overrides the
            // step-based choices above.
            if (!TextUtils.isEmpty(patientDetail.getBirthday()) && !TextUtils.isEmpty(patientDetail.getInDate()) && !TextUtils.isEmpty(patientDetail.getFollowUpHospital())
                    && patientDetail.getProvince() != null && !TextUtils.isEmpty(patientDetail.getBuyingMedicineName())
                    && patientDetail.getAddress() != null && patientDetail.getAddressArea() != null) {
                linear_role_status.setVisibility(View.GONE);
            } else {
                linear_role_status.setVisibility(View.VISIBLE);
                validationView.setVisibility(View.GONE);
            }
        } else {
            this.sexTv.setTextColor(Color.parseColor("#3F3F3F"));
            // Outside roles 1 to 4, the location row shows the intubation hospital name instead of
            // province and area.
            this.locationTv.setText(patientDetail.getIntubationHospitalName());
        }
        showUserRole(patientDetail);
    }

    /**
     * Sets the role label from the stored role code. Roles 3 to 7 also hide the verification
     * status row and its divider, while roles 1, 2 and 9 keep them. Any other code leaves the
     * label unchanged.
     */
    private void showUserRole(PatientDetailBean patientDetailBean) {
        switch (patientDetailBean.getUserRole()) {
            case 1:
            case 9:
                roleTv.setText("康源患者");
                break;
            case 2:
                roleTv.setText("康源家属");
                break;
            case 3:
                roleTv.setText("非康源患者");
                line.setVisibility(View.GONE);
                roleStatusRly.setVisibility(View.GONE);
                break;
            case 4:
                roleTv.setText("非康源家属");
                line.setVisibility(View.GONE);
                roleStatusRly.setVisibility(View.GONE);
                break;
            case 5:
                roleTv.setText("医生");
                line.setVisibility(View.GONE);
                roleStatusRly.setVisibility(View.GONE);
                break;
            case 6:
                roleTv.setText("护士");
                line.setVisibility(View.GONE);
                roleStatusRly.setVisibility(View.GONE);
                break;
            case 7:
                roleTv.setText("药师");
                line.setVisibility(View.GONE);
                roleStatusRly.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRetry() {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
