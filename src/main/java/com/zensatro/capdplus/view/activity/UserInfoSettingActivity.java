/*
 * Collects a name, a gender and a birth date from the user and sends them to the presenter's
 * patient-info update. Gender follows the radio group: 1 when the male button is checked and 2 for
 * any other choice, with male checked at start. The birth date is shown in birthFormat and
 * converted to yyyy/MM/dd only when it is submitted. Most LoginView callbacks do nothing;
 * onLoginStart records a registration flag and opens the hospital-association screen. The back key
 * sends the task to the background instead of closing the activity.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.LoginDataBean;
import com.zensatro.capdplus.contract.LoginView;
import com.zensatro.capdplus.presenter.LoginPresenter;
import com.zensatro.capdplus.widget.DatePickerHelper;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DeviceUtils;
import com.calmeto.utils.RegexUtils;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UserInfoSettingActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView, RadioGroup.OnCheckedChangeListener {
   @BindView(R.id.btnSubmit)
   Button btnSubmit;
   @BindView(R.id.et_name)
   EditText etName;
   @BindView(R.id.femaleRbtn)
   RadioButton femaleRbtn;
   @BindView(R.id.maleRbtn)
   RadioButton maleRbtn;
   @BindView(R.id.sex_radio)
   RadioGroup sexRadio;
   @BindView(R.id.tvBirth)
   TextView tvBirth;
   /**
    * Display pattern for the birth field; the field's text must match it, because both branches of
    * onViewClicked parse it back with this format.
    */
   private SimpleDateFormat birthFormat;
   /**
    * 1 for the male radio button; every other checked id gives 2.
    */
   private int gender;
   private SimpleDateFormat isoDateFormat;

   public UserInfoSettingActivity() {
      this.birthFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
      this.isoDateFormat = new SimpleDateFormat("yyyy/MM/dd");
      // Defaults to 1 to match the male button that initView checks.
      this.gender = 1;
   }

   @Override
   protected LoginPresenter createPresenter() {
      return new LoginPresenter();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_user_info_setting;
   }

   @Override
   protected void initView(Bundle savedInstanceState) {
      this.sexRadio.setOnCheckedChangeListener(this);
      // The listener is attached first, so this call also runs onCheckedChanged and sets gender to
      // 1.
      this.maleRbtn.setChecked(true);
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Any id other than maleRbtn, including the female button, maps to 2.
      if (checkedId == R.id.maleRbtn) {
         this.gender = 1;
      } else {
         this.gender = 2;
      }

   }

   @Override
   public void onCodeSent() {
   }

   @Override
   public boolean onKeyDown(int i, KeyEvent keyEvent) {
      // Key code 4 is KEYCODE_BACK; returning true consumes the key, so the activity is not
      // finished and the task goes to the background instead.
      if (i == 4) {
         this.moveTaskToBack(true);
         return true;
      } else {
         return super.onKeyDown(i, keyEvent);
      }
   }

   @Override
   public void onLoginFailed() {
   }

   @Override
   public void onLoginStart() {
      // Stores 1 under this preferences key before leaving for the hospital-association screen.
      SharedPrefsHelper.putInt("com.zensatro.capdplus.isRegist", 1);
      this.startActivity(new Intent(this, AssociatedHospitalBeginActivity.class));
   }

   @Override
   public void onLoginSuccess(BaseData<LoginDataBean> data, String message) {
   }

   @Override
   public void onLogout() {
   }

   @OnClick({R.id.tvBirth, R.id.btnSubmit})
   public void onViewClicked(View view) {
      switch(view.getId()) {
      case R.id.btnSubmit:
         // Returns with no toast when the utility reports a repeated quick tap.
         if (DeviceUtils.isFastDoubleClick()) {
            return;
         }

         // Checks run in this order and stop at the first failure: empty name, more than 20 UTF-16
         // chars, empty birth date, then a name that fails the Chinese-name rule.
         if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.show("请填写姓名");
            return;
         } else if (etName.getText().toString().length() > 20) {
            ToastUtil.show("名字的长度不能大于20字！");
            return;
         } else if (TextUtils.isEmpty((tvBirth.getText().toString()))) {
            ToastUtil.show("请填写出生日期");
            return;
         } else if (!RegexUtils.isChineseName(etName.getText().toString())) {
            ToastUtil.show("只能输入中文和中文格式的点·！");
            return;
         }

         try {
            // Converts the displayed date into slash form, for example a display of year 1980,
            // month 03, day 05 becomes "1980/03/05". If parsing fails the trace is printed and no
            // update is sent.
            String birth = this.isoDateFormat.format(this.birthFormat.parse(this.tvBirth.getText().toString().trim()));
            presenter.updatePatientInfo(this.gender, this.etName.getText().toString().trim(), birth);
         } catch (ParseException ex) {
            ex.printStackTrace();
         }
         break;
      case R.id.tvBirth:
         int year;
         // All three values start at the current year; each path below replaces them before the
         // picker opens.
         int month = year = Calendar.getInstance().get(Calendar.YEAR);
         int day = year;
         if (!TextUtils.isEmpty(this.tvBirth.getText().toString())) {
            try {
               // The displayed date is converted to slash form and split, so "1980/03/05" gives
               // year 1980, month 3 and day 5.
               String[] parts = this.isoDateFormat.format(this.birthFormat.parse(this.tvBirth.getText().toString().trim())).split("/");
               year = Integer.parseInt(parts[0]);
               month = Integer.parseInt(parts[1]);
               day = Integer.parseInt(parts[2]);
            } catch (ParseException ex) {
               // A date that cannot be parsed opens the picker with year, month and day all set to
               // 0.
               year = 0;
               ex.printStackTrace();
               month = 0;
               day = month;
            }
         } else {
            // An empty field opens the picker 40 years before the current year, with month and day
            // 0.
            year -= 40;
            month = 0;
            day = month;
         }

         DatePickerHelper.getInstance().showDatePicker(this, year, month, day, "出生日期", new DatePickerHelper.OnDateSelectListener() {
            @Override
            public void onSelected(String date) {
               try {
                  // The picker's dashes are replaced with slashes so isoDateFormat can parse the
                  // value, which is then reformatted for display; "1980-03-05" becomes
                  // "1980/03/05" before parsing.
                  UserInfoSettingActivity.this.tvBirth.setText(UserInfoSettingActivity.this.birthFormat.format(UserInfoSettingActivity.this.isoDateFormat.parse(date.replace("-", "/"))));
               } catch (ParseException ex) {
                  ex.printStackTrace();
               }

            }
         });
      }

   }

   @Override
   public void onRetry() {
      // Retry opens the login screen through its intent factory.
      this.startActivity(LoginActivity.createIntent(this));
   }

   @Override
   public void onUserId(long userId) {
   }

   @Override
   public void showError(Object error) {
   }
}
