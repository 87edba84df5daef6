/*
 * Lets the user pick a birth date and saves it to the server through ModifyUserPresenter. The
 * profile cached by SharedPrefsHelper is loaded in initView, and its birthday is shown in tvBirth.
 * Tapping tvBirth opens DatePickerHelper, starting from the shown date, and the picked date is
 * written back to tvBirth in the 年月日 form. Save converts that text to the yyyy/MM/dd form, puts it
 * into the profile and calls modifyUser. The ModifyUserView callback onSaveSuccess then stores the
 * profile and closes the screen.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.ModifyUserView;
import com.zensatro.capdplus.model.entity.ModifyUserBean;
import com.zensatro.capdplus.presenter.ModifyUserPresenter;
import com.zensatro.capdplus.widget.DatePickerHelper;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//设置出生日期
public class SettingBirthActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    /**
     * tvBirth shows dates in this form, while the birthday sent to the server uses
     * slashDateFormat. Converting between the two goes through a parsed Date.
     */
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Set once in initView, and used only to start the picker 40 years back when no birthday is
     * shown.
     */
    private int currentYear;

    /**
     * Loaded in initView and edited on save. onSaveSuccess writes it back to SharedPrefsHelper.
     */
    private ModifyUserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_birth;
    }

    @Override
    protected ModifyUserPresenter createPresenter() {
        return new ModifyUserPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        userBean = SharedPrefsHelper.getObject(ModifyUserBean.class);

        // The stored birthday is shown as it is. Saving parses this text in the 年月日 form; tapping
        // also accepts the stored slash form.
        tvBirth.setText(userBean.getBirthday());
        // Only the right-hand save action gets a listener here; what the left cancel text does is
        // left to NavBar.
        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.save));
        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                String selectDate = tvBirth.getText().toString();
                if(TextUtils.isEmpty(selectDate)){
                    ToastUtil.show("请选择生日");
                    return;
                }
                try {
                    // Example: "1990年05月03日" becomes "1990/05/03". Text not in the 年月日 form, such
                    // as an untouched slash-form birthday, throws ParseException here. The
                    // birthday then stays as loaded, and modifyUser below still runs with it.
                    userBean.setBirthday(slashDateFormat.format(chineseDateFormat.parse(selectDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The outcome comes back through the ModifyUserView callbacks; onSaveSuccess is
                // the one that persists and finishes.
                presenter.modifyUser(userBean);
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.tv_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birth:
                // These zeros reach the picker whenever no date could be read; only the empty case
                // also moves the year back.
                int selectYear = 0, selectMonth = 0, selectDay = 0;
                if (TextUtils.isEmpty(tvBirth.getText().toString())) {
                    selectYear = currentYear - 40;//当前时间到现在小40年
                } else {
                    // The 年月日 form is tried first, then the slash form. If both fail, the second
                    // ParseException lands in the outer catch, and year, month and day stay 0.
                    try {
                        String text = tvBirth.getText().toString().trim();
                        Date parsed;
                        try {
                            parsed = chineseDateFormat.parse(text);
                        } catch (ParseException ex) {
                            parsed = slashDateFormat.parse(text);
                        }
                        // The date is re-formatted to the slash form so its fields can be split.
                        // For example, "1990年05月03日" gives ["1990","05","03"], so the picker gets
                        // 1990, 5 and 3.
                        String[] date = slashDateFormat.format(parsed).split("/");
                        selectYear = Integer.parseInt(date[0]);
                        selectMonth = Integer.parseInt(date[1]);
                        selectDay = Integer.parseInt(date[2]);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                DatePickerHelper.getInstance().showDatePicker(this, selectYear, selectMonth, selectDay, "出生日期", new DatePickerHelper.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String selectDate) {
                        try {
                            // Dashes in the picker's string become slashes before parsing, so
                            // "1990-05-03" shows as "1990年05月03日". If parsing fails, the text
                            // keeps its old value.
                            tvBirth.setText(chineseDateFormat.format(slashDateFormat.parse(selectDate.replace("-", "/"))));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        // The cached profile now holds the slash-form birthday that was sent.
        SharedPrefsHelper.saveObject(userBean);
        finish();
    }
}
