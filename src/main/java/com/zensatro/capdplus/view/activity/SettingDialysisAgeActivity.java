/*
 * Edits the date peritoneal dialysis started and shows how long ago that was in months. The caller
 * passes a duration text, "dialysisAge", and a raw start date, "pdStartDate", as extras. Picking a
 * date in DatePickerHelper replaces pdStartDate and redraws the duration through
 * formatDialysisDuration. Save puts pdStartDate into the cached profile as inDate and calls
 * modifyUser. onSaveSuccess then stores the profile and closes the screen.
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

import java.util.Calendar;

//设置透析期
public class SettingDialysisAgeActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.tv_dialysis_age)
    TextView tvDialysisAge;
    /**
     * Used only to start the picker three years back when no start date is known.
     */
    private int currentYear;

    private ModifyUserBean userBean;
    /**
     * A raw dash-separated date, as given by the intent or the picker. This value, not the text
     * shown, is what save stores as inDate.
     */
    private String pdStartDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_dialysis_age;
    }

    @Override
    protected ModifyUserPresenter createPresenter() {
        return new ModifyUserPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        Bundle bundle = getIntent().getExtras();
        userBean = SharedPrefsHelper.getObject(ModifyUserBean.class);

        // The shown text is the caller's ready-made duration; it is not recomputed from
        // pdStartDate here.
        tvDialysisAge.setText(bundle.getString("dialysisAge"));
        pdStartDate = bundle.getString("pdStartDate");
        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.save));
        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // Only emptiness of the shown duration is checked, because the value saved is
                // pdStartDate.
                String selectDate = tvDialysisAge.getText().toString();
                if (TextUtils.isEmpty(selectDate)) {
                    ToastUtil.show("请选择透析开始时间");
                    return;
                }
                userBean.setInDate(pdStartDate);
                presenter.modifyUser(userBean);
            }
        });
    }

    @Override
    public void onRetry() {

    }

    /**
     * 获取透析时长
     */
    public String formatDialysisDuration(String strDate) {
        // A null date yields an empty string, so the TextView is cleared rather than given "null".
        if (strDate == null) return "";
        String[] splitDate = strDate.split("-");
        // Fewer than two dash-separated parts also yields an empty string. Index 2 is still read
        // below, so a day part is expected.
        if (splitDate.length < 2) {
            return "";
        }
        int yearDiff;//年差
        int monthDiff;//月差
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The day term adds one month only when today's day is strictly later than the start day.
        // Example: today is month 6, day 10 of year Y, and the start is (Y-2)-03-05. That gives
        // 2*12 + (6-3) + 1 = 28 months.
        monthDiff = (currentYear - Integer.parseInt(splitDate[0])) * 12 +
                (currentMonth - Integer.parseInt(splitDate[1])) + (currentDay - Integer.parseInt(splitDate[2]) > 0 ? 1 : 0);
        yearDiff = monthDiff/12;//差28个月，得出差2年
        monthDiff = monthDiff%12;
        // For any non-negative total, both branches print the whole month count: 28 splits into 2
        // and 4, and 2*12+4 gives "28个月" again.
        return yearDiff > 0 ? yearDiff * 12 + monthDiff + "个月" : monthDiff + "个月";
    }

    @OnClick({R.id.tv_dialysis_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialysis_age:
                int selectYear, selectMonth, selectDay;
                // Month and day stay 0 in this case; how the picker treats 0 is up to
                // DatePickerHelper.
                if (TextUtils.isEmpty(pdStartDate)) {
                    selectYear = currentYear - 3;//当前时间到现在小3年
                    selectMonth = 0;
                    selectDay = 0;
                } else {
                    // pdStartDate must hold '-'-separated numbers here; a missing day goes as 0.
                    String[] date = pdStartDate.split("-");
                    selectYear = Integer.parseInt(date[0]);
                    selectMonth = Integer.parseInt(date[1]);
                    selectDay = date.length > 2 ? Integer.parseInt(date[2]) : 0;
                }
                DatePickerHelper.getInstance().showDatePicker(this, selectYear, selectMonth, selectDay, "开始腹透日期", new DatePickerHelper.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String selectDate) {
                        // The raw picked string is kept for saving, and the shown text becomes the
                        // derived duration.
                        pdStartDate = selectDate;
                        tvDialysisAge.setText(formatDialysisDuration(selectDate));
                    }
                });
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        // the other setting screens start from this cached profile
        SharedPrefsHelper.saveObject(userBean);
        finish();
    }

}
