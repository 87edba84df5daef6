/*
 * Draws a month's weight as a line chart in an EchartView, with one x-axis point per day. loadData
 * reads the activity's curve date label, derives monthStart, monthEnd and dayCount, and asks
 * HomeChartPresenter for the weight data. It also wires the activity's left and right arrows to
 * onClick. Each click goes through shiftMonth, which rewrites the label, recomputes the same three
 * fields and reloads. showWeightData reads those fields when the data returns, so it always draws
 * against the most recently requested month.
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

/**
 * 体重记录-
 */
public class FragmentWeightCurve extends BaseFragment<ChartView, HomeChartPresenter> implements ChartView, View.OnClickListener {
    /**
     * Number of days in the shown month, taken from the day part of monthEnd. It sizes every
     * x-axis array in showWeightData.
     */
    int dayCount;
    /**
     * Last day of the shown month as yyyy-MM-dd; shiftDate parses it with that pattern, and
     * showWeightData counts back from it.
     */
    private String monthEnd;
    private String monthStart;
    @BindView(R.id.weight_chart)
    EchartView weightChart;
    private TextView dateText;
    private ImageView prevButton;
    private ImageView nextButton;
    /**
     * Uses the same yyyy年M月 shape as the label. shiftMonth writes the label with it, and loadData
     * and onClick compare against it to detect the current month.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月");

    /**
     * Moves the label by count months, then reloads that month.
     */
    private void shiftMonth(int count) {
        String date = dateText.getText().toString();
        // 创建一个日历实例，并用进位时间设置为当前时间
        Calendar calendar = Calendar.getInstance();
        // 设置为当前所示月份的最后一天
        calendar.set(Integer.parseInt(splitDate(date)[0]), Integer.parseInt(splitDate(date)[1]), 0);
        // 按 count 移动月份，必要时会进位或者借位
        int offsetMonths = count;
        // Worked example: label month 3 gives set(y, 3, 0), which is day 0 of zero-based month 3.
        // The lenient Calendar rolls that back to the last day of month 3. add(MONTH, 1) then
        // lands in month 4, clamped to its last day if month 4 is shorter, and month 12 plus one
        // moves into the next year.
        calendar.add(Calendar.MONTH, offsetMonths);
        dateText.setText(dateFormat.format(calendar.getTime()));

        // The new label is split again so that the range always matches what is shown.
        String[] array = splitDate(dateFormat.format(calendar.getTime()));
        monthStart = DateUtil.getFirstDayOfMonth(Integer.parseInt(array[0]), Integer.parseInt(array[1]) );
        monthEnd = DateUtil.getLastDayOfMonth(Integer.parseInt(array[0]), Integer.parseInt(array[1]) );
        // Day part of the yyyy-MM-dd month end; for example, a 30-day month gives dayCount 30.
        String day = monthEnd.split("-")[2];
        dayCount = Integer.parseInt(day);
        //加载体重曲线图
        presenter.loadWeightChart(monthStart, monthEnd);
    }

    /**
     * Returns dateStr moved back n days, with input and output both in yyyy-MM-dd; a negative n
     * moves it forward.
     */
    public static String shiftDate(String dateStr, int n) {
        // 指定一个日期
        Date date = null;
        // 解析日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 减去 n 天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -n);
        Date d = calendar.getTime();
        // 创建SimpleDateFormat对象实例并定义好转换格式
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        return sdf2.format(d);
    }

    private String[] splitDate(String date) {
        String[] array2 = date.replace("年", "-").replace("月", "").split("-");
        return array2;
    }

    @Override
    public void loadData() {
        super.loadData();

        // The label and both arrows belong to the activity, so they are looked up through
        // getActivity() on every load.
        dateText = getActivity().findViewById(R.id.tv_calendar_date_curve);
        String[] arrays = splitDate(dateText.getText().toString());
        monthStart = DateUtil.getFirstDayOfMonth(Integer.parseInt(arrays[0]), Integer.parseInt(arrays[1]));
        monthEnd = DateUtil.getLastDayOfMonth(Integer.parseInt(arrays[0]), Integer.parseInt(arrays[1]));
        String day = monthEnd.split("-")[2];
        dayCount = Integer.parseInt(day);
        //加载体重曲线图
        presenter.loadWeightChart(monthStart, monthEnd);
        prevButton = getActivity().findViewById(R.id.iv_calendar_left_curve);
        prevButton.setOnClickListener(this);
        nextButton = getActivity().findViewById(R.id.iv_calendar_right_curve);
        nextButton.setOnClickListener(this);

        // 如果当前是这个月，则不可以再往下走；
        Date date = new Date();
        // Both sides use dateFormat, so they match only when the label shows the current month. In
        // that case the forward arrow starts disabled, and onClick keeps the same rule after each
        // shift.
        String nowDate = dateFormat.format(date);

        if (nowDate.equals(dateText.getText().toString())) {
            nextButton.setEnabled(false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected HomeChartPresenter createPresenter() {
        return new HomeChartPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weight_curve;
    }

    @Override
    public void showWeightData(List<WeightBean> weightBeans) {
        // Worked example: dayCount 30 gives xData[0] = monthEnd minus 29 days, through xData[29] =
        // monthEnd, all as ascending yyyy-MM-dd strings.
        Object[] xData = new Object[dayCount];
        for (int i = 0; i <= dayCount - 1; i++) {
            String monthEndDate = monthEnd;
            String pastDate = shiftDate(monthEndDate, (dayCount - 1) - i);
            xData[i] = pastDate;
        }
        Object [] xDataLocal = new Object[dayCount];
        for (int i = 0; i <= dayCount - 1; i++) {
            // substring(5) drops the yyyy- prefix and the dashes become slashes, so the axis
            // labels read MM/dd.
            xDataLocal[i] = xData[i].toString().substring(5, xData[i].toString().length()).replace("-", "/");
        }
        // With no records, the chart still draws the full day axis, with an empty series.
        if (weightBeans == null || weightBeans.size() == 0) {
            SeriesData seriesData = new SeriesData();
            seriesData.setName("体重曲线图（Kg）");
            seriesData.setType(0);
            seriesData.setData(new ArrayList<Object>());
            weightChart.loadOption(ChartOptionBuilder.buildCyanLineFirstOption(xDataLocal, seriesData));
            return;
        }
        // Each day gets the weight of the first record whose flow day equals that yyyy-MM-dd
        // string. Days with no matching record stay null in the series.
        Object[] yData = new Object[dayCount];
        for (int i = 0; i < dayCount; i++) {
            for (WeightBean beanYData : weightBeans) {
                if (beanYData.getFlowDay().equals(xData[i])){
                    // A weight string that is not a number makes parseDouble throw.
                    yData[i] = Double.parseDouble(beanYData.getWeight());
                    break;
                } else {
                    yData[i] = null;
                }
            }
        }

        SeriesData seriesData = new SeriesData();
        seriesData.setName("体重曲线图（Kg）");
        seriesData.setType(0);
        List<Object> arrays = new ArrayList<>();
        for (int j = 0; j < dayCount; j++) {
            arrays.add(yData[j]);
        }
        seriesData.setData(arrays);
        weightChart.loadOption(ChartOptionBuilder.buildCyanLineFirstOption(xDataLocal, seriesData));
    }

    @Override
    public void showFlowData(List<FlowDataChartBean> list) {

    }

    @Override
    public void showUrineData(List<UrineBean> urineBeans) {

    }

    @Override
    public void showWaterData(List<WaterListBean> list) {

    }

    @Override
    public void showBloodPressureData(List<BloodPressureItemBean> bloodPressureItemBeans) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar_right_curve:
                // The label is shifted first, so the check below sees the new month.
                shiftMonth(1);
                // 如果当前是这个月，则不可以再往下走；
                Date date = new Date();
                String nowDate = dateFormat.format(date);
                if (nowDate.equals(dateText.getText().toString())) {
                    nextButton.setEnabled(false);
                }
                break;
            case R.id.iv_calendar_left_curve:
                shiftMonth(-1);
                // After any step back there is a later month to go to, so the forward arrow is
                // enabled again.
                nextButton.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRetry() {
        // A retry opens the login screen.
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
