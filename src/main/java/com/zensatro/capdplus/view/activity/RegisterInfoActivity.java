/*
 * Collects a patient's extra profile details and submits them through PatientDetailPresenter:
 * birth and operation dates, medicine and follow-up hospitals, city and address. initView prefills
 * the fields from the PatientDetailBean stored through SharedPrefsHelper. viewClick opens date
 * pickers or selector screens, and their results arrive in onActivityResult, which fills the
 * hospital beans, province and cityArea. On submit a parameter map is built that prefers stored
 * bean values over what the screen shows. The isRegister extra, held in registerFlag, controls the
 * back button, the back key and whether MainActivity opens when finishRegistration closes the
 * screen.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.PatientDetailView;
import com.zensatro.capdplus.model.entity.FollowUpHospitalBean;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.presenter.PatientDetailPresenter;
import com.zensatro.capdplus.widget.DatePickerHelper;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RegisterInfoActivity extends BaseActivity<PatientDetailView, PatientDetailPresenter> implements PatientDetailView {

    @BindView(R.id.nav_bar)
    NavBar navBar;
    @BindView(R.id.register_tip_tv)
    TextView registerTipTv;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.operate_date_tv)
    TextView operateDateTv;
    @BindView(R.id.medicine_hosp_tv)
    TextView medicineHospTv;
    @BindView(R.id.flow_up_hosp_tv)
    TextView flowUpHospTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.medicine_et)
    EditText medicineEt;
    @BindView(R.id.medicine_line)
    View medicineLine;
    @BindView(R.id.medicine_rl)
    RelativeLayout medicineRl;
    /**
     * Both fields are set from the hospital selector's result. medicineHospital decides whether
     * the free-text medicine row is shown, and followUpHospital supplies the hospital code sent on
     * submit.
     */
    private HospitalBean medicineHospital;
    private FollowUpHospitalBean followUpHospital;
    /**
     * Equals 1 when the screen is opened as part of registration. In that case the nav bar gets no
     * back button, the back key moves the task to the background, and finishing opens
     * MainActivity.
     */
    private int registerFlag;
    /**
     * Set only by the city picker's result. Used on submit when the stored bean has no province or
     * address area of its own.
     */
    private String province;
    private String cityArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras default to 0 when absent, and 0 counts as not registering.
        int userType = this.getIntent().getIntExtra("userType",0);
        registerFlag = this.getIntent().getIntExtra("isRegister",0);
        if(registerFlag != 1){
            //非注册
            navBar.showBackButton();
        }
        if(userType == 1 || userType == 2){
            registerTipTv.setText("完善信息，帮助您获得更完整的服务权益");
        }else {
            registerTipTv.setText("完善信息，帮助您获得更完整的服务权益");
        }
        // The stored bean is dereferenced without a check, so one must have been saved before this
        // screen opens.
        PatientDetailBean patientDetailBean = SharedPrefsHelper.getObject(PatientDetailBean.class);
        if(!TextUtils.isEmpty(patientDetailBean.getBirthday())){
            // Slashes in stored dates are shown as dashes because viewClick later splits the text
            // on "-" to seed the date picker.
            birthTv.setText(patientDetailBean.getBirthday().replace("/","-"));
        }else {
            birthTv.setText("");
        }

        if(!TextUtils.isEmpty(patientDetailBean.getInDate())){
            operateDateTv.setText(patientDetailBean.getInDate().replace("/","-"));
        }else {
            operateDateTv.setText("");
        }

        if(!TextUtils.isEmpty(patientDetailBean.getFollowUpHospitalName())){
            flowUpHospTv.setText(patientDetailBean.getFollowUpHospitalName());
        }else {
            flowUpHospTv.setText("");
        }
        if(!TextUtils.isEmpty(patientDetailBean.getBuyingMedicineName())){
            medicineHospTv.setText(patientDetailBean.getBuyingMedicineName());
        }else {
            medicineHospTv.setText("");
        }
        // The address area is shown whenever it is non-null, so an empty stored string also leaves
        // the field blank.
        if(patientDetailBean.getAddressArea() != null){
            cityTv.setText(patientDetailBean.getAddressArea());
        }else {
            cityTv.setText("");
        }
        if(TextUtils.isEmpty(patientDetailBean.getAddress()) && patientDetailBean.getAddress() == null){
            addressEt.setText("");
        }else {
            addressEt.setText(patientDetailBean.getAddress());
        }

    }

    @Override
    protected PatientDetailPresenter createPresenter() {
        return new PatientDetailPresenter();
    }

    @Override
    public void finishRegistration() {
        // Only a registration run goes on to MainActivity; in every case this screen closes.
        if(registerFlag == 1){
            //如果注册
            startActivity(new Intent(this,MainActivity.class));
        }
        finish();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every picker is started with request code 1000, so the branch is chosen by result code
        // instead. The hospital selector returns 1000 and echoes back type (1 means the medicine
        // hospital, anything else the follow-up hospital), and the city picker returns 10001.
        if(resultCode == 1000){
            int type = data.getIntExtra("type",0);
            if(type == 1){
                medicineHospital = (HospitalBean) data.getExtras().getSerializable("result");
                // Picking the hospital named "其他" ("other") reveals the free-text medicine row;
                // any other choice hides it again.
                if(medicineHospital.getHospitalName().equals("其他")){
                    medicineLine.setVisibility(View.VISIBLE);
                    medicineRl.setVisibility(View.VISIBLE);
                }else {
                    medicineLine.setVisibility(View.GONE);
                    medicineRl.setVisibility(View.GONE);
                }
                medicineHospTv.setText(medicineHospital.getHospitalName());
            }else {
                followUpHospital = (FollowUpHospitalBean) data.getExtras().getSerializable("result");
                flowUpHospTv.setText(followUpHospital.getHospName());
            }

        }else if(resultCode == 10001){
            // 获取地址
            province = data.getStringExtra("province");
            cityArea = data.getStringExtra("result");
            // Shown as "province-area": province "A" with result "B" displays "A-B". The two parts
            // are also kept separately for submit.
            cityTv.setText(province + "-" + cityArea);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During registration the back key sends the whole task to the background instead of
        // finishing this screen. Returning true stops the default back handling.
        if(registerFlag == 1 && keyCode == KeyEvent.KEYCODE_BACK){
            //如果注册
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.birth_rl,R.id.operate_date_rl,R.id.medicine_hosp_rl,R.id.flow_up_hosp_rl,R.id.city_rl
            ,R.id.back,R.id.submit})
    public void viewClick(final View view){
        switch (view.getId()){
            case R.id.birth_rl:
            case R.id.operate_date_rl:
                // The picker's default year is the current year for the operation date and 40
                // years earlier for the birth date. Month and day stay 0 unless text already in
                // the row is parsed.
                Calendar calendar = Calendar.getInstance();
                String dateStr;

                int year = calendar.get(Calendar.YEAR);
                String dateTitle = "";
                if(view.getId() == R.id.birth_rl){
                    dateStr = birthTv.getText().toString();
                    year = year - 40;
                    dateTitle = "出生日期";
                }else if(view.getId() == R.id.operate_date_rl){
                    dateTitle = "手术日期";
                    dateStr = operateDateTv.getText().toString();
                }else{
                    year = 0;
                    dateStr = null;
                }
                int month = 0;
                int date = 0;
                // Text already in the row overrides these defaults. It must be three
                // dash-separated numbers (year-month-day), otherwise parseInt or the array index
                // throws.
                if(!TextUtils.isEmpty(dateStr)){
                    String[] dateArray = dateStr.split("-");
                    year = Integer.parseInt(dateArray[0]);
                    month = Integer.parseInt(dateArray[1]);
                    date = Integer.parseInt(dateArray[2]);
                }

                // One callback serves both date rows, so it checks the clicked view's id again to
                // choose which TextView receives the picked date.
                DatePickerHelper.getInstance().showDatePicker(this, year, month, date,dateTitle, new DatePickerHelper.OnDateSelectListener() {
                    @Override
                    public void onSelected(String date) {
                        if(view.getId() == R.id.birth_rl){
                            //设置出生日期
                            birthTv.setText(date);
                        }else if(view.getId() == R.id.operate_date_rl){
                            //选择手术日期
                            operateDateTv.setText(date);
                        }
                    }
                });

                break;
            case R.id.medicine_hosp_rl:
                // Both hospital rows open the same selector and differ only in the type extra.
                // That extra comes back in the result and tells onActivityResult which field to
                // fill.
                Intent intent1 = new Intent(this,HospitalSelectSelectActivity.class);
                intent1.putExtra("type",1);
                startActivityForResult(intent1,1000);
                break;
            case R.id.flow_up_hosp_rl:
                Intent intent2 = new Intent(this,HospitalSelectSelectActivity.class);
                intent2.putExtra("type",2);
                startActivityForResult(intent2,1000);
                break;
            case R.id.city_rl:
                Intent intent = new Intent(this,CitySelectActivity.class);
                intent.putExtra("title","选择城市");
                // The city picker also uses request code 1000; its result is recognised by result
                // code 10001.
                startActivityForResult(intent,1000);
                break;
            case R.id.back:
                // The back row opens MainActivity whatever registerFlag is.
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case R.id.submit:
                // On submit each field prefers the stored bean's value and falls back to the
                // screen. For example, if the bean already has a birthday, a date picked on this
                // screen is not sent.
                PatientDetailBean patientDetailBean = SharedPrefsHelper.getObject(PatientDetailBean.class);

                Map<String,Object> params = new HashMap<>();
                // These two fixed values are sent with every submit.
                params.put("registerSource",2);
                params.put("registerStep",2);
                if(!TextUtils.isEmpty(patientDetailBean.getBirthday())){
                    params.put("birthday",patientDetailBean.getBirthday().replace("/","-"));
                }else {
                    params.put("birthday",birthTv.getText().toString());
                }
                if(!TextUtils.isEmpty(patientDetailBean.getInDate())){
                    params.put("inDate",patientDetailBean.getInDate().replace("/","-"));
                }else {
                    params.put("inDate",operateDateTv.getText().toString());
                }

                if(!TextUtils.isEmpty(patientDetailBean.getFollowUpHospital())){
                    params.put("followUpHospital",patientDetailBean.getFollowUpHospital());
                }else {
                    // With no stored follow-up code, an empty label sends null. Otherwise the code
                    // is taken from the hospital chosen through onActivityResult.
                    if(TextUtils.isEmpty(flowUpHospTv.getText().toString())){
                        params.put("followUpHospital",null);
                    }else {
                        params.put("followUpHospital",followUpHospital.getHospCode());
                    }
                }

                // The province is the stored value if there is one, else the province from the
                // city picker, or "" when none was picked.
                if(!TextUtils.isEmpty(patientDetailBean.getProvince())){
                    params.put("province",patientDetailBean.getProvince());
                }else {
                    if(TextUtils.isEmpty(cityTv.getText().toString()) && cityTv == null){
                        params.put("province","");
                    }else {
                        if(province == null && TextUtils.isEmpty(province)){
                            params.put("province","");
                        }else {
                            params.put("province",province);
                        }
                    }
                }

                // buyingMedicine is always sent as null; only buyingMedicineName carries the
                // medicine hospital.
                params.put("buyingMedicine",null);
                if(!TextUtils.isEmpty(patientDetailBean.getBuyingMedicineName())){
                    params.put("buyingMedicineName",patientDetailBean.getBuyingMedicineName());
                }else {
                    // When "其他" is shown, the text typed into medicineEt is sent as the name in
                    // its place.
                    if("其他".equals(medicineHospTv.getText().toString())){
                        params.put("buyingMedicineName",medicineEt.getText().toString());
                    }else {
                        params.put("buyingMedicineName",medicineHospTv.getText().toString());
                    }
                }

                // The address area follows the same rule as the province, falling back to cityArea
                // from the city picker.
                if(!TextUtils.isEmpty(patientDetailBean.getAddressArea())){
                    params.put("addressArea",patientDetailBean.getAddressArea());
                }else {
                    if(TextUtils.isEmpty(cityTv.getText().toString()) && cityTv == null){
                        params.put("addressArea","");
                    }else {
                        if(cityArea == null && TextUtils.isEmpty(cityArea)){
                            params.put("addressArea","");
                        }else {
                            params.put("addressArea",cityArea);
                        }
                    }
                }

                if(TextUtils.isEmpty(patientDetailBean.getAddress()) && patientDetailBean.getAddress() == null){
                    if(addressEt == null && TextUtils.isEmpty(addressEt.getText().toString())){
                        params.put("address","");
                    }else {
                        params.put("address",addressEt.getText().toString());
                    }
                }else {
                    if(patientDetailBean.getAddress() != addressEt.getText().toString()){
                        params.put("address",addressEt.getText().toString());
                    }else {
                        if(patientDetailBean.getAddress() == null && !TextUtils.isEmpty(patientDetailBean.getAddress())){
                            params.put("address","");
                        }else {
                            params.put("address",patientDetailBean.getAddress());
                        }
                    }
                }

                params.put("appId","YOUR_WECHAT_APP_ID");
                // The phone number is read from shared preferences under the app's phone key.
                params.put("phone",SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"));

                presenter.registerUser(params);
                break;
        }
    }
}
