/*
 * Draws a chart of daily fluid intake for one month, with the month taken from a date label in the
 * host activity. loadData parses the label into a first date, a last date and a day count, and
 * requests water data from HomeChartPresenter. The answer reaches showWaterData, which builds one
 * slot per day and fills the days that have records. The host's arrows go through shiftMonth,
 * which rewrites the label and requests again. The forward arrow stays disabled while the label
 * shows the current month.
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

public class FragmentWaterQuantityCurve extends BaseFragment<ChartView, HomeChartPresenter> implements ChartView, View.OnClickListener {

    /**
     * Produces text like 2024年3月, the same form as the host label; the check against today and the
     * label text compares these strings exactly.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月");

    @BindView(R.id.water_quantity_chart)
    EchartView waterQuantityChart;

    private TextView dateText;
    private ImageView prevButton;
    private ImageView nextButton;

    /**
     * The last requested month lives in startDate, endDate and dayCount; showWaterData reads
     * endDate and dayCount, so they must reflect the month being drawn.
     */
    private String startDate;
    private String endDate;
    int dayCount;

    public FragmentWaterQuantityCurve() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_quantity_chart;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        super.loadData();
        // The host layout must contain R.id.tv_calendar_date_curve before this runs.
        dateText = getActivity().findViewById(R.id.tv_calendar_date_curve);

        // A label like 2024年3月 splits into {"2024", "3"}; any other text makes Integer.parseInt
        // throw.
        String[] date = splitDate(dateText.getText().toString());
        startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        // The third dash-separated field of the last date is the month's length, e.g. 31 for
        // 2024-03-31.
        dayCount = Integer.parseInt(endDate.split("-")[2]);

        presenter.loadWaterChart(startDate, endDate);

        prevButton = getActivity().findViewById(R.id.iv_calendar_left_curve);
        prevButton.setOnClickListener(this);
        nextButton = getActivity().findViewById(R.id.iv_calendar_right_curve);
        nextButton.setOnClickListener(this);

        // Only year and month are compared, so the forward arrow starts disabled whenever the
        // current month is shown.
        Date today = new Date();
        if (monthFormat.format(today).equals(dateText.getText().toString())) {
            nextButton.setEnabled(false);
        }
    }

    @Override
    protected HomeChartPresenter createPresenter() {
        return new HomeChartPresenter();
    }

    private void shiftMonth(int shift) {
        String dateStr = dateText.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the label's month number names the next month, and day 0
        // steps back to the last day of the labelled one: 2024年3月 gives set(2024, 3, 0), which is
        // 31 March 2024.
        calendar.set(Integer.parseInt(splitDate(dateStr)[0]), Integer.parseInt(splitDate(dateStr)[1]), 0);
        // Stepping from the month's last day cannot skip a month: 31 March plus one month clamps
        // to 30 April, formatted 2024年4月.
        calendar.add(Calendar.MONTH, shift);
        dateText.setText(monthFormat.format(calendar.getTime()));

        String[] date = splitDate(monthFormat.format(calendar.getTime()));
        startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        dayCount = Integer.parseInt(endDate.split("-")[2]);

        presenter.loadWaterChart(startDate, endDate);
    }

    /**
     * 年 becomes a dash and 月 is removed, leaving year and month on either side of a single dash.
     */
    private String[] splitDate(String text) {
        return text.replace("年", "-").replace("月", "").split("-");
    }

    @Override
    public void showWeightData(List<WeightBean> weightBeanList) {

    }

    @Override
    public void showUrineData(List<UrineBean> urineBeanList) {

    }

    /**
     * Builds the chart from the month's water records, using endDate and dayCount set by the
     * latest loadData or shiftMonth.
     */
    @Override
    public void showWaterData(List<WaterListBean> waterListBeanList) {
        // every day of the month, from the first to the last
        Object[] origin = new Object[dayCount];
        for (int i = 0; i <= dayCount  - 1; i++) {
            // Each slot counts back from endDate, so slot 0 is the first day: with endDate
            // 2024-03-31 and dayCount 31, origin[0] is 2024-03-01.
            origin[i] = minusDays(endDate, dayCount - 1 - i);
        }
        Object[] categories = new Object[dayCount];
        for (int i = 0; i <= dayCount - 1; i++) {
            // Strips the year and turns dashes into slashes, so 2024-03-01 becomes 03/01 on the
            // axis.
            categories[i] = origin[i].toString().substring(5, origin[i].toString().length()).replace("-", "/");
        }
        if (waterListBeanList != null && waterListBeanList.size() != 0) {
            Object[] ops = new Object[dayCount];
            for (int i = 0; i < origin.length; i++) {
                for (WaterListBean waterListBean : waterListBeanList) {
                    // Days match only by exact yyyy-MM-dd string equality; when several records
                    // share a day, the first one is used.
                    if (waterListBean.getFlowDay().equals(origin[i])) {
                        // A water value that is not numeric makes Double.parseDouble throw.
                        ops[i] = Double.parseDouble(waterListBean.getWater());
                        break;
                    } else {
                        // A day with no matching record keeps null in the series rather than zero.
                        ops[i] = null;
                    }
                }
            }
            SeriesData series = new SeriesData();
            series.setName("液体摄入量(mL)");
            series.setType(1);
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < origin.length; i++) {
                values.add(ops[i]);
            }
            series.setData(values);
            waterQuantityChart.loadOption(ChartOptionBuilder.buildCyanSeriesOption(categories, series));
        } else {
            // An empty or null list still draws the full month of days, just with no values.
            SeriesData series = new SeriesData();
            series.setName("液体摄入量(mL)");
            series.setType(1);
            series.setData(new ArrayList<>());

            waterQuantityChart.loadOption(ChartOptionBuilder.buildCyanSeriesOption(categories, series));
        }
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
                // Stepping back leaves a later month to move to, so forward browsing is enabled
                // again.
                nextButton.setEnabled(true);
                break;
            case R.id.iv_calendar_right_curve:
                shiftMonth(1);
                Date today = new Date();
                // Forward browsing is disabled again once the label reaches the current month.
                if (monthFormat.format(today).equals(dateText.getText().toString())) {
                    nextButton.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Subtracts daybefore calendar days and returns yyyy-MM-dd. The input must use that pattern.
     */
    public static String minusDays(String date, int daybefore) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date today = null;
        try {
            today = simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calendar day arithmetic keeps the date correct across daylight-saving transitions.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.add(Calendar.DAY_OF_MONTH, -daybefore);
        Date yesterday = calendar.getTime();

        // The output uses the same pattern as the input, so it can be compared directly with flow
        // days.
        return new SimpleDateFormat("yyyy-MM-dd").format(yesterday);
    }

    @Override
    public void onRetry() {
        // A retry sends the user to the login screen.
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
