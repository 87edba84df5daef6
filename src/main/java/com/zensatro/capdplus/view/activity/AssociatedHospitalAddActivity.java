/*
 * Lets a signed-in user add a hospital, either by typing its association code or by opening the QR
 * scan screen. Confirm rejects empty input with a toast. Otherwise it clears the field and calls
 * checkInvitation with the code and the phone of the stored BaseUserInfo. A confirmed result opens
 * HospitalConfirmActivity with the bean and the flag "my_hospital". The scan link opens
 * AuthHospitalActivity with the flag "my_hospital_scan", which that screen passes on with its own
 * result.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.DoctorBindView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.zensatro.capdplus.presenter.DoctorBindPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

public class AssociatedHospitalAddActivity extends BaseActivity<DoctorBindView, DoctorBindPresenter> implements DoctorBindView {
    @BindView(R.id.btn_confirm) Button btnConfirm;
    @BindView(R.id.et_input_code) EditText etInputCode;
    @BindView(R.id.tv_hospital_scan) TextView tvHospitalScan;

    @Override
    protected DoctorBindPresenter createPresenter() {
        return new DoctorBindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_associated_hospital_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onRequestSuccess(BaseData baseData) {

    }


    @Override
    public void onDoctorInfoLoaded(BaseData<DoctorInfo> data, String code) {

    }

    @Override
    public void onPersonalInfoConfirmed(BaseData<ConfirmPersonalInfoBean> data) {
        // Clearing here as well covers any text typed while the request was running.
        etInputCode.setText("");
        Intent intent = new Intent(this, HospitalConfirmActivity.class);
        intent.putExtra("infoBean", data.data);
        // The flag "my_hospital" tells this path apart from "associated_code" sent by
        // AssociatedCodeActivity for the same result.
        intent.putExtra("flag", "my_hospital");
        startActivity(intent);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onRetry() {
        // A retry sends the user to the login screen.
        startActivity(LoginActivity.createIntent(this));
    }

    @OnClick({R.id.tv_hospital_scan, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String input = etInputCode.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show("请输入医院关联代码");
                    return;
                }
                // The field is emptied before the request is sent. A rejected code therefore has
                // to be typed again, and a second tap on confirm hits the empty-input toast.
                etInputCode.setText("");
                // The phone number is taken from the stored BaseUserInfo object, unlike
                // AssociatedCodeActivity, which reads the phonenum string preference.
                presenter.checkInvitation(input, SharedPrefsHelper.getObject(BaseUserInfo.class).getPhone());
                break;
            case R.id.tv_hospital_scan:
                Intent intent2 = new Intent(this, AuthHospitalActivity.class);
                // AuthHospitalActivity stores this flag in initView and forwards it unchanged to
                // HospitalConfirmActivity once a scan succeeds.
                intent2.putExtra("flag", "my_hospital_scan");
                startActivity(intent2);
                break;
        }
    }
}
