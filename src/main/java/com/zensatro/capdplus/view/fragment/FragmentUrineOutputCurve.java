/*
 * Draws a chart of daily total urine volume for one month, with the month taken from a date label
 * that belongs to the host activity. loadData reads the label, works out the month's first and
 * last dates and its number of days, and asks HomeChartPresenter for the data. The presenter
 * answers through showUrineData, which makes one slot per day and fills in the days that have a
 * record. The host's arrow buttons call shiftMonth, which rewrites the label and requests the data
 * again. The forward arrow is disabled while the label shows the current month, so browsing stops
 * there.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.ChartView;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.FlowDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.zensatro.capdplus.presenter.HomeChartPresenter;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.widget.echarts.ChartOptionBuilder;
import com.zensatro.capdplus.widget.echarts.EchartView;
import com.zensatro.capdplus.widget.echarts.SeriesData;
import com.calmeto.base.BaseFragment;
import com.zensatro.capdplus.callback.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentUrineOutputCurve extends BaseFragment<ChartView, HomeChartPresenter> implements ChartView, View.OnClickListener {

    /**
     * Writes dates in the same form as the host label, e.g. 2024年3月 with an unpadded month; the
     * comparisons with today and with the label text depend on this exact pattern.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月");

    @BindView(R.id.urine_output_chart)
    EchartView urineOutputChart;

    private TextView dateText;
    private ImageView prevButton;
    private ImageView nextButton;

    /**
     * startDate, endDate and dayCount hold the month that was last requested; showUrineData builds
     * its day axis from endDate and dayCount, so these must be set before results arrive.
     */
    private String startDate;
    private String endDate;
    int dayCount;

    public FragmentUrineOutputCurve() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_urine_output_chart;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The label is looked up in the host activity, so the host layout must contain
        // R.id.tv_calendar_date_curve before this runs.
        dateText = getActivity().findViewById(R.id.tv_calendar_date_curve);

        // splitDate turns a label such as 2024年3月 into {"2024", "3"}; Integer.parseInt throws if
        // the label holds anything else.
        String[] date = splitDate(dateText.getText().toString());
        startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        // Takes the day field of the last date, e.g. 29 for 2024-02-29, which is the month's
        // length as long as endDate is in year-month-day form.
        dayCount = Integer.parseInt(endDate.split("-")[2]);

        presenter.loadUrineChart(startDate, endDate);

        prevButton = getActivity().findViewById(R.id.iv_calendar_left_curve);
        prevButton.setOnClickListener(this);
        nextButton = getActivity().findViewById(R.id.iv_calendar_right_curve);
        nextButton.setOnClickListener(this);

        // The formatted strings carry only year and month, so this checks whether the label
        // already shows today's month; if it does, forward browsing starts disabled.
        Date today = new Date();
        if (monthFormat.format(today).equals(dateText.getText().toString())) {
            nextButton.setEnabled(false);
        }
    }


    @Override
    protected HomeChartPresenter createPresenter() {
        return new HomeChartPresenter();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    private void shiftMonth(int shift) {
        String dateStr = dateText.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so passing the label's 1-based month picks the following
        // month, and day 0 rolls back to that month's last day: 2024年3月 gives set(2024, 3, 0),
        // which resolves to 31 March 2024.
        calendar.set(Integer.parseInt(splitDate(dateStr)[0]), Integer.parseInt(splitDate(dateStr)[1]), 0);
        // Starting from the last day keeps the step on the intended month: 31 March minus one
        // month clamps to 29 February 2024, which formats as 2024年2月.
        calendar.add(Calendar.MONTH, shift);
        dateText.setText(monthFormat.format(calendar.getTime()));

        // The new range comes from the freshly formatted text, the same way loadData reads it from
        // the label.
        String[] date = splitDate(monthFormat.format(calendar.getTime()));
        startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        dayCount = Integer.parseInt(endDate.split("-")[2]);

        presenter.loadUrineChart(startDate, endDate);
    }

    /**
     * Replacing 年 with a dash and dropping 月 leaves the year and month split by a single dash;
     * text without 年 yields one element, and the caller's date[1] then throws.
     */
    private String[] splitDate(String text) {
        return text.replace("年", "-").replace("月", "").split("-");
    }

    @Override
    public void showWeightData(List<WeightBean> weightBeanList) {

    }

    /**
     * Redraws the chart from the records for the requested month, using endDate and dayCount from
     * the latest loadData or shiftMonth.
     */
    @Override
    public void showUrineData(List<UrineBean> urineBeanList) {
        // every day of the month, from the first to the last
        Object[] origin = new Object[dayCount];
        for (int i = 0; i <= dayCount  - 1; i++) {
            // Index i lies dayCount-1-i days before endDate, so index 0 is the first of the month:
            // with endDate 2024-02-29 and dayCount 29, origin[0] is 2024-02-01.
            origin[i] = minusDays(endDate, dayCount - 1 - i);
        }
        Object[] categories = new Object[dayCount];
        for (int i = 0; i <= dayCount - 1; i++) {
            // Drops the yyyy- prefix and swaps dashes for slashes, so 2024-02-01 becomes the axis
            // label 02/01.
            categories[i] = origin[i].toString().substring(5, origin[i].toString().length()).replace("-", "/");
        }
        if (urineBeanList != null && urineBeanList.size() != 0) {
            Object[] ops = new Object[dayCount];
            for (int i = 0; i < origin.length; i++) {
                for (UrineBean urineBean : urineBeanList) {
                    // Matching is exact string equality with the yyyy-MM-dd day, so a flow day
                    // written in any other form never matches; the break keeps the first matching
                    // record for a day.
                    if (urineBean.getFlowDay().equals(origin[i])) {
                        // Double.parseDouble throws NumberFormatException when the urine value is
                        // not numeric.
                        ops[i] = Double.parseDouble(urineBean.getUrine());
                        break;
                    } else {
                        // Days without a matching record stay null in the series instead of
                        // becoming zero.
                        ops[i] = null;
                    }
                }
            }
            SeriesData series = new SeriesData();
            series.setName("日总尿量(mL)");
            series.setType(1);
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < origin.length; i++) {
                values.add(ops[i]);
            }
            series.setData(values);
            urineOutputChart.loadOption(ChartOptionBuilder.buildSingleBarOrLineOption(categories, series));
        } else {
            // With no records the chart still gets the full day axis, but with an empty series.
            SeriesData series = new SeriesData();
            series.setName("日总尿量(mL)");
            series.setType(1);
            series.setData(new ArrayList<>());

            urineOutputChart.loadOption(ChartOptionBuilder.buildSingleBarOrLineOption(categories, series));
        }
    }

    @Override
    public void showWaterData(List<WaterListBean> waterListBeanList) {

    }

    @Override
    public void showBloodPressureData(List<BloodPressureItemBean> bloodPressureItemBeanList) {

    }

    @Override
    public void showFlowData(List<FlowDataChartBean> flowDataChartBeanList) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calendar_left_curve:
                shiftMonth(-1);
                // Stepping back leaves a later month to return to, so the forward arrow is enabled
                // again.
                nextButton.setEnabled(true);
                break;
            case R.id.iv_calendar_right_curve:
                shiftMonth(1);
                Date today = new Date();
                // After stepping forward, browsing stops once the label reaches the current month.
                if (monthFormat.format(today).equals(dateText.getText().toString())) {
                    nextButton.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Returns date minus daybefore calendar days, formatted yyyy-MM-dd. The input must
     * parse with that same pattern.
     */
    public static String minusDays(String date, int daybefore) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date today = null;
        try {
            today = simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calendar steps whole calendar days, so a daylight-saving change keeps the date intact.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.add(Calendar.DAY_OF_MONTH, -daybefore);
        Date yesterday = calendar.getTime();

        // Output uses the same yyyy-MM-dd pattern as the input, so it can be compared directly
        // with flow days.
        return new SimpleDateFormat("yyyy-MM-dd").format(yesterday);
    }

    @Override
    public void onRetry() {
        // A retry opens the login screen rather than repeating the request.
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
