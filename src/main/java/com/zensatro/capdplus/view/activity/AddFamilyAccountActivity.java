/*
 * Adds a family contact in two server steps: the user first requests an SMS code for the phone,
 * then submits name, relation and code. Submission validates the fields, stores phone, code and
 * name, and calls checkVerifyCode. The presenter's answer arrives in onVerifyCodeResult, which on
 * status 1 calls addFamilyAccount with the stored values; success ends in onAddFamilySuccess. Four
 * radio buttons in two RadioGroups set relationType, and a 60-second timer locks the send button
 * after each request.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FamilyAccountListBean;
import com.zensatro.capdplus.contract.AddFamilyAccountView;
import com.zensatro.capdplus.presenter.FamilyAccountPresenter;
import com.zensatro.capdplus.widget.VerifyCodeTimer;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.RegexUtils;
import com.calmeto.utils.ToastUtil;

import java.util.List;

public class AddFamilyAccountActivity extends BaseActivity<AddFamilyAccountView, FamilyAccountPresenter> implements AddFamilyAccountView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_family_name)
    EditText etFamilyName;
    @BindView(R.id.rb_children)
    RadioButton rbChildren;
    @BindView(R.id.rb_parents)
    RadioButton rbParents;
    @BindView(R.id.rg_one)
    RadioGroup rgOne;
    @BindView(R.id.rb_partner)
    RadioButton rbPartner;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rg_two)
    RadioGroup rgTwo;
    @BindView(R.id.et_family_phone)
    EditText etFamilyPhone;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    @BindView(R.id.btn_add_account)
    Button btnAddAccount;
    /**
     * These are captured on the add click and read later by onVerifyCodeResult, so they hold the
     * field values at submit time.
     */
    private String familyPhone, inputCode, familyName;
    /**
     * -1 means no relation chosen and blocks submission; otherwise 0 is other, 1 children, 2
     * parents and 3 partner.
     */
    private int relationType = -1;
    /**
     * Rebuilt on every send, so each countdown starts from a new timer.
     */
    private VerifyCodeTimer smsTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listeners go on the buttons, not the groups, because two RadioGroups cannot exclude
        // each other's buttons on their own.
        rbChildren.setOnCheckedChangeListener(this);
        rbParents.setOnCheckedChangeListener(this);
        rbPartner.setOnCheckedChangeListener(this);
        rbOther.setOnCheckedChangeListener(this);
    }

    @Override
    protected FamilyAccountPresenter createPresenter() {
        return new FamilyAccountPresenter();
    }

    @Override
    public void showFamilyAccounts(List<FamilyAccountListBean> familyAccountListBeans) {

    }

    @Override
    public void onAddFamilySuccess(BaseData baseData) {
        ToastUtil.show("添加亲情号码成功");
    }

    @Override
    public void onVerifyCodeResult(BaseData baseData) {
        // Status 1 means the code was accepted. Phone and name are the values checked on click,
        // not read from the fields again at this point.
        if (baseData.status() == 1) {
            String phone = familyPhone;
            String name = familyName;
            // relationType is read here rather than stored at click time, so it reflects the radio
            // choice when the check result arrives.
            presenter.addFamilyAccount(phone, name, relationType);
        } else {
            ToastUtil.show("验证码错误");
        }
    }

    @Override
    public void refreshAccounts() {

    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    @OnClick({R.id.btn_add_account, R.id.btn_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // This value is not trimmed, unlike on the add path, so surrounding spaces make
                // the pattern check fail.
                String phone = etFamilyPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号码！");
                    return;
                } else if (phone.length() < 11) {
                    ToastUtil.show("请输入11位手机号！");
                    return;
                } else if (!isValidPhone(phone)) {
                    ToastUtil.show("请输入正确的手机号码！");
                    return;
                }
                // The timer starts before the request goes out, so the button is locked even if
                // sending fails.
                initCountDownTimer();
                smsTimer.start();
                presenter.sendVerifyCode(phone);
                break;
            case R.id.btn_add_account:
                // On this path the phone gets only the emptiness and length checks; the pattern
                // check runs only when sending a code.
                familyPhone = etFamilyPhone.getText().toString().trim();
                inputCode = etInputCode.getText().toString().trim();
                familyName = etFamilyName.getText().toString().trim();
                // The checks stop at the first failure, so the user sees one message at a time, in
                // this order.
                if(TextUtils.isEmpty(familyName)){
                    ToastUtil.show("请输入亲属姓名！");
                    return;
                }else if(relationType == -1){
                    ToastUtil.show("请选择关系！");
                    return;
                }else if (familyName.length() > 20) {
                    ToastUtil.show("名字的长度不能大于20字！");
                    return;
                } else if (!RegexUtils.isChineseName("" + familyName)) {
                    ToastUtil.show("姓名只能输入中文和中文格式的点·！");
                    return;
                }else if(TextUtils.isEmpty(familyPhone)){
                    ToastUtil.show("请输入亲属手机号");
                    return;
                } else if (familyPhone.length() < 11) {
                    ToastUtil.show("请输入11位手机号！");
                    return;
                }else if(TextUtils.isEmpty(inputCode)){
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // The contact is added only after this check answers, in onVerifyCodeResult.
                presenter.checkVerifyCode(familyPhone, inputCode);
                break;
        }
    }


    private void initCountDownTimer() {
        // 60000 ms with 1000 ms ticks gives about 60 updates; a tick with l = 59000 shows 59
        // before the resend text.
        smsTimer = new VerifyCodeTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The button stays unclickable until onFinish restores it.
                btnSendCode.setClickable(false);
                btnSendCode.setTextColor(getResources().getColor(R.color.capd_gray_dar));
                btnSendCode.setText(l / 1000 + "秒后可重发");
            }

            @Override
            public void onFinish() {
                btnSendCode.setClickable(true);
                btnSendCode.setTextColor(getResources().getColor(R.color.capd_blue_login));
                btnSendCode.setText("获取验证码");
            }
        };
    }

    public static boolean isValidPhone(String phone) {
        // Requires exactly 11 digits: a listed prefix followed by the remaining digits. For
        // example, 13800000000 matches, while 15400000000 does not, because the 15 prefix excludes
        // a third digit of 4.
        return !TextUtils.isEmpty(phone) && phone.matches("^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147|145))\\d{8}$");
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each case clears the other group. clearCheck unchecks those buttons, which calls back
        // here with isChecked false, so relationType changes only on a true event.
        switch (compoundButton.getId()) {
            case R.id.rb_children:
                rgTwo.clearCheck();
                if (isChecked)
                    relationType = 1;
                break;
            case R.id.rb_other:
                rgOne.clearCheck();
                if (isChecked)
                    relationType = 0;
                break;
            case R.id.rb_parents:
                rgTwo.clearCheck();
                if (isChecked)
                    relationType = 2;
                break;
            case R.id.rb_partner:
                rgOne.clearCheck();
                if (isChecked)
                    relationType =3;
                break;
        }
    }
}
