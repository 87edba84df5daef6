/*
 * Shows a month calendar of daily record status and the summary of one chosen day, and opens the
 * record screens for that day. initCalendarView and onMonthChange work out a date range and ask
 * DailyRecordPresenter for finish status. showFinishStatus then marks each day of that range with
 * one of two scheme colors. onResume and onCalendarSelect ask the presenter for the chosen day's
 * data, which showTodayData puts into the DayInfoBar rows and the urine card. The urine checkbox
 * both shows loaded status and, when the user toggles it, submits a flow record, and
 * urineStatusFromData tells those two cases apart.
 */
package com.zensatro.capdplus.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.model.entity.FinishStatusBean;
import com.zensatro.capdplus.model.entity.TodayBean;
import com.zensatro.capdplus.contract.ReviewView2;
import com.zensatro.capdplus.presenter.DailyRecordPresenter;
import com.zensatro.capdplus.view.activity.BloodPressureActivity;
import com.zensatro.capdplus.view.activity.DialysisActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.MonthChartActivity;
import com.zensatro.capdplus.view.activity.UrineActivity;
import com.zensatro.capdplus.view.activity.WaterActivity;
import com.zensatro.capdplus.view.activity.WeightActivity;
import com.zensatro.capdplus.widget.DayInfoBar;
import com.calmeto.base.BaseFragment;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseFragment is given this type as the view contract and DailyRecordPresenter as the presenter.
 * getLayoutId, createPresenter and initView are the hooks it calls.
 */
public class ReviewFragment extends BaseFragment<ReviewView2, DailyRecordPresenter>
        implements ReviewView2, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.cb_urine)
    CheckBox cbUrine;
    @BindView(R.id.cvUrineOutput)
    CardView cvUrineOutput;
    @BindView(R.id.infoWeight)
    DayInfoBar infoWeight;
    @BindView(R.id.infoFluidIntake)
    DayInfoBar infoFluidIntake;
    @BindView(R.id.infoBloodPressure)
    DayInfoBar infoBloodPressure;
    @BindView(R.id.infoDialysis)
    DayInfoBar infoDialysis;
    @BindView(R.id.llBottomView)
    LinearLayout llBottomView;
    @BindView(R.id.ivCalendarLeft)
    ImageView ivCalendarLeft;
    @BindView(R.id.ivCalendarRight)
    ImageView ivCalendarRight;
    @BindView(R.id.btnDataReport)
    Button btnDataReport;
    @BindView(R.id.tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.tvCalendarDate)
    TextView tvCalendarDate;
    @BindView(R.id.tvInfoUrine)
    TextView tvInfoUrine;
    @BindView(R.id.tvInfoUrineData)
    TextView tvInfoUrineData;
    @BindView(R.id.tvRecordUrine)
    TextView tvRecordUrine;

    /**
     * Today's date as the calendar reports it when initCalendarView runs. It is the fixed bound
     * that selected dates are compared against.
     */
    private int curYear;
    private int curMonth;
    private int curDay;

    /**
     * Set only in onCalendarSelect. Until onCalendarSelect runs, these hold 0.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * selectedDateText is zero-padded yyyy-MM-dd and is sent to record pages as "pdDate".
     * monthStartText and rangeEndText bound loadFinishStatus and showFinishStatus. todayText is
     * the upper clamp used in onMonthChange.
     */
    private String selectedDateText;
    private String monthStartText;
    private String rangeEndText;
    private String todayText;

    /**
     * True only while showTodayData sets the checkbox from loaded data, so the checkbox listener
     * does not send that state back through submitFlowRecord.
     */
    private boolean urineStatusFromData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review;
    }

    @Override
    protected DailyRecordPresenter createPresenter() {
        return new DailyRecordPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initCalendarView();
        initBottomView();
    }

    /**
     * Puts the urine card first and the weight row second, then installs the listener that swaps
     * this order when urine recording is switched off.
     */
    private void initBottomView() {
        llBottomView.removeAllViews();
        llBottomView.addView(cvUrineOutput, 0);
        llBottomView.addView(infoWeight, 1);

        cbUrine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means urine is switched off. The weight row moves to the top, the urine
                // card stops taking clicks, and unless the change came from loaded data the day is
                // submitted with status "1".
                if (isChecked) {
                    tvInfoUrineData.setText("已关闭");
                    llBottomView.removeAllViews();
                    llBottomView.addView(infoWeight, 0);
                    llBottomView.addView(cvUrineOutput, 1);
                    cbUrine.setTextColor(getResources().getColor(R.color.gray));
                    cvUrineOutput.setEnabled(false);
                    // selectedDateText holds today's date from initCalendarView until
                    // onCalendarSelect overwrites it, so the toggle always applies to the day
                    // shown.
                    if (!urineStatusFromData) presenter.submitFlowRecord(selectedDateText, "1");
                } else {
                    // Unchecking restores the default order, re-enables the card, and submits "0"
                    // under the same condition.
                    tvInfoUrineData.setText("暂无记录");
                    llBottomView.removeAllViews();
                    llBottomView.addView(cvUrineOutput, 0);
                    llBottomView.addView(infoWeight, 1);
                    cvUrineOutput.setEnabled(true);
                    cbUrine.setTextColor(getResources().getColor(R.color.black_text));
                    if (!urineStatusFromData) presenter.submitFlowRecord(selectedDateText, "0");
                }
            }
        });
    }

    private void initCalendarView() {
        // Reads today's date from the calendar, marks that day, registers this fragment for select
        // and month-change events, fills both headers, and requests finish status from the first
        // of this month up to today.
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        curDay = calendarView.getCurDay();

        // The key is Calendar.toString() of the same day, the same key scheme showFinishStatus
        // uses. Two entries for one day therefore replace each other rather than stack.
        Map<String, Calendar> map = new HashMap<>();
        map.put(createCalendar(curYear, curMonth, curDay, 0xFFF49700).toString(),
                createCalendar(curYear, curMonth, curDay, 0xFFF49700));
        calendarView.setSchemeDate(map);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);

        // Month swiping is turned off, so the arrow handlers in onViewClicked, which call
        // scrollToPre and scrollToNext, move between months.
        calendarView.setMonthViewScrollable(false);

        tvCalendarDate.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        tvCurrentDate.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        // Month and day are zero-padded so selectedDateText is yyyy-MM-dd. For example, month 3
        // becomes "03" while day 12 stays "12".
        String month = calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : calendarView.getCurMonth() +
                "";
        String day = calendarView.getCurDay() < 10 ? "0" + calendarView.getCurDay() : calendarView.getCurDay() + "";
        selectedDateText = calendarView.getCurYear() + "-" + month + "-" + day;
        monthStartText = DateUtil.getFirstDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        // todayText and rangeEndText start as the same formatted date, so the first request covers
        // the first of the month through today.
        todayText = rangeEndText = DateUtil.formatDate(new Date());
        presenter.loadFinishStatus(monthStartText, rangeEndText);

        // The calendar opens on the current month, so the next-month arrow starts disabled.
        // onCalendarSelect toggles it afterwards.
        ivCalendarRight.setEnabled(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the day shown in tvCurrentDate whenever the fragment resumes, for example after
        // returning from a record screen. formatDate turns the header's 年, 月 and 日 into slashes
        // first.
        presenter.loadToday(formatDate(tvCurrentDate.getText().toString()));
    }

    @OnClick({R.id.btnDataReport, R.id.ivCalendarLeft, R.id.ivCalendarRight, R.id.infoDialysis, R.id.infoBloodPressure, R.id.infoFluidIntake, R.id.cvUrineOutput, R.id.infoWeight })
    public void onViewClicked(View view) {
        // 选中日期晚于今天时不能打开记录页面
        if (view.getId() != R.id.btnDataReport && view.getId() != R.id.ivCalendarLeft && view.getId() != R.id.ivCalendarRight) {
            // Year, month and day are packed into one comparable number: year*10000 + month*100 +
            // day, so month 3 and day 5 add 305. Before onCalendarSelect runs, the selected parts
            // are 0, so this check lets the click through.
            if (selectedYear * 10000 + selectedMonth * 100 + selectedDay > curYear * 10000 + curMonth * 100 + curDay) {
                return;
            }
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.ivCalendarLeft:
                // After calendarView.scrollToPre() the next-month arrow is enabled again.
                // onCalendarSelect disables it when the header shows the current month.
                calendarView.scrollToPre();
                ivCalendarRight.setEnabled(true);
                break;
            case R.id.ivCalendarRight:
                Date date = new Date();
                // "yyyy年M月" does not pad the month, which matches the header built in
                // onCalendarSelect and initCalendarView. calendarView.scrollToNext() runs only while
                // the two strings differ.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月");
                if (!sdf.format(date).equals(tvCalendarDate.getText().toString())) {
                    calendarView.scrollToNext();
                }
                break;
            case R.id.btnDataReport:
                // MonthChartActivity receives the header text as shown, with 年, 月 and an unpadded
                // month, not a yyyy-MM-dd value.
                intent = new Intent(getActivity(), MonthChartActivity.class);
                intent.putExtra("calendarDate", tvCalendarDate.getText().toString());
                startActivity(intent);
                break;
            case R.id.infoDialysis:
                intent = new Intent(getActivity(), DialysisActivity.class);
                intent.putExtra("pdDate", selectedDateText);
                startActivity(intent);
                break;
            case R.id.infoBloodPressure:
                intent = new Intent(getActivity(), BloodPressureActivity.class);
                intent.putExtra("pdDate", selectedDateText);
                startActivity(intent);
                break;
            case R.id.infoFluidIntake:
                intent = new Intent(getActivity(), WaterActivity.class);
                intent.putExtra("pdDate", selectedDateText);
                startActivity(intent);
                break;
            case R.id.cvUrineOutput:
                intent = new Intent(getActivity(), UrineActivity.class);
                intent.putExtra("pdDate", selectedDateText);
                startActivity(intent);
                break;
            case R.id.infoWeight:
                intent = new Intent(getActivity(), WeightActivity.class);
                intent.putExtra("pdDate", selectedDateText);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvCalendarDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        tvCurrentDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");

        selectedYear = calendar.getYear();
        selectedMonth = calendar.getMonth();
        selectedDay = calendar.getDay();
        String month = selectedMonth < 10 ? "0" + selectedMonth : selectedMonth + "";
        String day = selectedDay < 10 ? "0" + selectedDay : selectedDay + "";
        selectedDateText = selectedYear + "-" + month + "-" + day;

        // The urine checkbox is disabled for days after today, matching the guard in onViewClicked
        // that stops record screens opening for those days.
        if (selectedYear * 10000 + selectedMonth * 100 + selectedDay > curYear * 10000 + curMonth * 100 + curDay) {
            cbUrine.setEnabled(false);
        } else {
            cbUrine.setEnabled(true);
        }

        //显示当前月份时不能点击下一月按钮
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月");
        // The arrow is disabled exactly when the header month equals the device's current month.
        // The header is rebuilt just above, so this compares against the newly selected month.
        if (sdf.format(date).equals(tvCalendarDate.getText().toString())) {
            ivCalendarRight.setEnabled(false);
        } else {
            ivCalendarRight.setEnabled(true);
        }

        // Uses the same reload path as onResume: the tvCurrentDate text passed through formatDate.
        presenter.loadToday(formatDate(tvCurrentDate.getText().toString()));

    }

    /**
     * Splits a yyyy-MM-dd string on '-' into year, month and day parts. showFinishStatus parses
     * each part with Integer.parseInt, which throws on any other shape.
     */
    public String[] splitDate(String date) {
        String[] dates = date.split("-");
        return dates;
    }

    /**
     * Turns header text of the form Y年M月D日 into Y/M/D, keeping month and day unpadded, for
     * loadToday.
     */
    public String formatDate(String date) {
        date = date.replace("年", "/").replace("月", "/").replace("日", "");
        return date;
    }

    @Override
    public void onRetry() {
        // Answers the contract's retry callback by starting LoginActivity through its createIntent
        // factory.
        startActivity(LoginActivity.createIntent(getActivity()));
    }

    /**
     * Both scheme helpers key the map by Calendar.toString(), so adding a day that is already
     * present replaces its color. showFinishStatus relies on this to recolor days it first marked
     * gray.
     */
    private void addRedScheme(Map<String, Calendar> map, int year, int month, int day) {
        Calendar calendar = createCalendar(year, month, day, 0xFFF49700);
        map.put(calendar.toString(), calendar);
    }

    private void addGraySchemeDate(Map<String, Calendar> map, int year, int month, int day) {
        Calendar calendar = createCalendar(year, month, day, 0xFFDDDDDD);
        map.put(calendar.toString(), calendar);
    }

    /**
     * 创建标记
     */
    private Calendar createCalendar(int year, int month, int day, int color) {
        // Sets only year, month, day and scheme color, which is all the calendar's scheme map
        // needs for a marker.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        return calendar;
    }

    @Override
    public void onMonthChange(int year, int month) {

        // Requests finish status for the newly shown month, from its first day to its last. When
        // compareDate returns a positive value for the last day against todayText, the end is
        // clamped to today. So the current month stops at today, while an earlier month runs to
        // its last day.
        monthStartText = DateUtil.getFirstDayOfMonth(year, month);
        rangeEndText = DateUtil.getLastDayOfMonth(year, month);
        if (DateUtil.compareDate(rangeEndText, todayText) > 0) {
            rangeEndText = todayText;
        }
        presenter.loadFinishStatus(monthStartText, rangeEndText);
    }

    @Override
    public void showTodayData(TodayBean bean) {

        //透析
        infoDialysis.setRecord(bean.getFlowNum(), false);
        //血压
        infoBloodPressure.setRecord(bean.getBloodNum(), false);
        //液体摄入
        infoFluidIntake.setRecord(bean.getWaterVolumeNum(), false);
        //体重
        if (bean.getWeight() == null) {
            infoWeight.setRecord(0, false);
        } else {
            infoWeight.setRecord(0, true);
        }

        // A day with dialysis records but no total shows an explicit message. With no records and
        // no total, the row text is empty.
        if (bean.getFlowNum() != 0 && bean.getFlowOverVolumeTotal() == null) {
            infoDialysis.setData("当日无总超滤量");
        } else {
            infoDialysis.setData(bean.getFlowOverVolumeTotal() == null ? "" : "当日总超滤量：" + bean.getFlowOverVolumeTotal()
                    + " 毫升");
        }
        // The pressure text appears as high/low only when bloodHigh is present.
        infoBloodPressure.setData(bean.getBloodHigh() == null ? "" : bean.getBloodHigh() + "/" + bean.getBloodLow() + " " +
                "毫米汞柱");
        infoFluidIntake.setData(bean.getWaterVolumeTotal() == null ? "" : "24小时液体摄入：" + bean.getWaterVolumeTotal() + " 毫升");
        infoWeight.setData(bean.getWeight() == null ? "" : "今日体重：" + bean.getWeight() + " 公斤");

        // A urine total means urine was recorded that day. The card goes first, the checkbox is
        // hidden, and the count and total are shown in the primary color.
        if (bean.getUrineVolumeTotal() != null) {
            llBottomView.removeAllViews();
            llBottomView.addView(cvUrineOutput, 0);
            llBottomView.addView(infoWeight, 1);
            cbUrine.setVisibility(View.GONE);
            cvUrineOutput.setEnabled(true);
            tvRecordUrine.setVisibility(View.VISIBLE);
            tvRecordUrine.setText("已经记录" + bean.getUrineVolumeNum() + "次");
            tvInfoUrineData.setText("24小时尿量：" + bean.getUrineVolumeTotal() + "毫升");
            tvInfoUrineData.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            // Raised only around the setChecked calls below and lowered right after, so later taps
            // by the user submit again.
            urineStatusFromData = true;
            // A null status is treated like 0, meaning urine recording is on. Any other value
            // checks the box.
            if (bean.getUrineStatus() == null || 0 == bean.getUrineStatus()) {
                // setChecked runs the initBottomView listener only when the state changes. That
                // listener also reorders the cards; it skips submitFlowRecord here.
                cbUrine.setChecked(false);
                // The text is set again here because setChecked does not call the listener when
                // the state is unchanged. The text color also has to be reset from the primary
                // color used in the recorded case.
                tvInfoUrineData.setText("暂无记录");
                tvInfoUrineData.setTextColor(getResources().getColor(R.color.black_text));
            } else {
                cbUrine.setChecked(true);
                tvInfoUrineData.setText("已关闭");
                tvInfoUrineData.setTextColor(getResources().getColor(R.color.black_text));
            }
            urineStatusFromData = false;
            cbUrine.setVisibility(View.VISIBLE);
            tvRecordUrine.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFinishStatus(List<FinishStatusBean> beanList) {
        Map<String, Calendar> map = new HashMap<>();
        List<String> dateList = DateUtil.getDatesBetween(monthStartText, rangeEndText, "yyyy-MM-dd");
        for (String date : dateList) {
            String[] dates = splitDate(date);
            int year = Integer.parseInt(dates[0]);
            int month = Integer.parseInt(dates[1]);
            int day = Integer.parseInt(dates[2]);
            addGraySchemeDate(map, year, month, day);
        }
        // With an empty list only the 0xFFDDDDDD marks remain and today gets no 0xFFF49700 mark.
        // Otherwise today is marked first and may be replaced by its own entry in the list.
        if (beanList.size() > 0) {
            map.put(createCalendar(curYear, curMonth, curDay, 0xFFF49700).toString(),
                    createCalendar(curYear, curMonth, curDay, 0xFFF49700));
            for (FinishStatusBean bean : beanList) {
                String[] dates = splitDate(bean.getFlowDay());
                int year = Integer.parseInt(dates[0]);
                int month = Integer.parseInt(dates[1]);
                int day = Integer.parseInt(dates[2]);
                // Status 0 keeps the day at 0xFFDDDDDD. Any other status uses 0xFFF49700.
                if (bean.getStatus() == 0) {
                    addGraySchemeDate(map, year, month, day);
                } else {
                    addRedScheme(map, year, month, day);
                }

            }
        }
        // Called only once the map is complete, so the calendar receives one full set of marks per
        // response.
        calendarView.setSchemeDate(map);
    }
}
