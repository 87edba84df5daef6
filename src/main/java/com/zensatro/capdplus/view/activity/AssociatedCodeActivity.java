/*
 * Screen where the user types a hospital association code. The associate button rejects empty
 * input with a toast. Otherwise it passes the code and the phone number stored under the phonenum
 * preference to DoctorBindPresenter.checkInvitation, and the presenter answers through the
 * DoctorBindView callbacks. On onPersonalInfoConfirmed the field is cleared and
 * HospitalConfirmActivity opens with the returned bean and the flag "associated_code". The other
 * result callbacks do nothing on this screen.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.DoctorBindView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.zensatro.capdplus.presenter.DoctorBindPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

public class AssociatedCodeActivity extends BaseActivity<DoctorBindView, DoctorBindPresenter> implements DoctorBindView {
    @BindView(R.id.btn_back) Button btnBack;
    @BindView(R.id.btn_associated) Button btnAssociated;
    @BindView(R.id.et_associated_code) EditText etAssociatedCode;

    @Override
    protected DoctorBindPresenter createPresenter() {
        return new DoctorBindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_associated_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onRequestSuccess(BaseData baseData) {

    }

    @Override
    public void showError(String error) {

    }


    @Override
    public void onDoctorInfoLoaded(BaseData<DoctorInfo> data, String code) {

    }

    @Override
    public void onPersonalInfoConfirmed(BaseData<ConfirmPersonalInfoBean> data) {
        // The input is cleared only after a confirmed result, so a failed check leaves the typed
        // code in place for another try.
        etAssociatedCode.setText("");
        Intent intent = new Intent(this, HospitalConfirmActivity.class);
        intent.putExtra("infoBean", data.data);
        // This flag value separates this path from "my_hospital", which
        // AssociatedHospitalAddActivity sends for the same result.
        intent.putExtra("flag", "associated_code");
        startActivity(intent);
    }

    @Override
    public void onRetry() {
        // A retry from this screen goes to the login screen rather than repeating the request.
        startActivity(LoginActivity.createIntent(this));
    }

    @OnClick({R.id.btn_back, R.id.btn_associated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_associated:
                String associatedCode = etAssociatedCode.getText().toString();
                // Only a zero-length string is rejected; whitespace such as " " is sent to the
                // presenter unchanged.
                if (TextUtils.isEmpty(associatedCode)) {
                    ToastUtil.show("请输入医院关联代码");
                    return;
                }
                // The phone number comes from the phonenum preference string, not from the stored
                // BaseUserInfo that the add screen uses.
                presenter.checkInvitation(associatedCode, SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"));
                break;
        }
    }
}
