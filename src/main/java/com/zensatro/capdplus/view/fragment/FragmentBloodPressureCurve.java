/*
 * Draws one month of systolic and diastolic readings as a two-line chart and lets the user step
 * between months. The month comes from a "yyyy年M月" label that is found through the hosting
 * activity. loadData and shiftMonth both turn that label into first-day and last-day strings,
 * store them with the day count in fields, and ask the presenter to load that range. The presenter
 * answers through showBloodPressureData, which reads lastDate and daysInMonth, so those fields
 * must be set before each load request. The forward arrow is disabled while the label shows the
 * current month.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

public class FragmentBloodPressureCurve extends BaseFragment<ChartView, HomeChartPresenter> implements ChartView, View.OnClickListener {


    @BindView(R.id.echart)
    EchartView bloodPressureChart;
    /**
     * lastDate holds the loaded month's end as returned by DateUtil. It is later split on "-" and
     * stepped back day by day, so its third dash-separated field must be the day of month.
     */
    private String lastDate;
    private String firstDate;
    /**
     * Day count of the loaded month, taken from the day field of lastDate. It sizes the fallback
     * x-axis in showBloodPressureData.
     */
    int daysInMonth;
    /**
     * Must match the label text exactly, because splitDate parses it and the current-month checks
     * compare strings. A month is written without padding, so the text holds "3" and not "03".
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月");
    private TextView tvCalendarDate;
    private ImageView ivCalendarLeft;
    private ImageView ivCalendarRight;

    /**
     * Moves the shown month by offset months and rewrites the label. It then recomputes firstDate,
     * lastDate and daysInMonth from the new label and requests that range. A label whose year or
     * month is not numeric throws NumberFormatException here.
     */
    private void shiftMonth(int offset) {
        String currentDate = tvCalendarDate.getText().toString();
        Calendar c = Calendar.getInstance();
        // 月份按1起计、日设为0，即定位到所显示月份的最后一天
        c.set(Integer.parseInt(splitDate(currentDate)[0]), Integer.parseInt(splitDate(currentDate)[1]), 0);
        // Calendar.add clamps the day. Stepping from the last day of a 31-day month into a 30-day
        // month lands on day 30, and the month is still right.
        c.add(Calendar.MONTH, offset);
        tvCalendarDate.setText(monthFormat.format(c.getTime()));
        // The new bounds are derived from the freshly formatted label rather than directly from c,
        // so they always agree with what the user sees.
        firstDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(splitDate(monthFormat.format(c.getTime()))[0]), Integer.parseInt(splitDate(monthFormat.format(c.getTime()))[1]));
        lastDate = DateUtil.getLastDayOfMonth(Integer.parseInt(splitDate(monthFormat.format(c.getTime()))[0]), Integer.parseInt(splitDate(monthFormat.format(c.getTime()))[1]));
        // Example: a lastDate ending in "-30" gives daysInMonth 30.
        daysInMonth = Integer.parseInt(lastDate.split("-")[2]);
        presenter.loadBloodPressureChart(firstDate, lastDate);
    }

    //转换日期格式
    private String[] splitDate(String date) {
        // Turns a "yyyy年M月" label into {year, month}: 年 becomes "-" and 月 is dropped, so the label
        // for month 3 splits into the year and "3". Other text gives fewer or non-numeric parts,
        // and the callers' index access or parseInt then fails.
        String s = date.replace("年", "-").replace("月", "");
        String[] s_arr = s.split("-");
        return s_arr;
    }

    //日期加减
    public static String offsetDate(String strDate, int offsetDays) {
        // Returns strDate moved back by offsetDays days, with input and output both in
        // "yyyy-MM-dd". A positive argument goes into the past. Example: a date on day 30 with
        // offsetDays 29 gives day 1 of the same month.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date dateDate = null;
        try {
            dateDate = formatter.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Steps by calendar days, so a day that is not 24 hours long still moves one date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateDate);
        calendar.add(Calendar.DAY_OF_MONTH, -offsetDays);
        Date newDate = calendar.getTime();
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(newDate);
        return dateString;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The label is looked up in the activity's view tree, not in this fragment's own layout.
        // It must already hold a "yyyy年M月" value when loadData runs.
        tvCalendarDate = getActivity().findViewById(R.id.tv_calendar_date_curve);
        String currentDate = tvCalendarDate.getText().toString();
        firstDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(splitDate(currentDate)[0]), Integer.parseInt(splitDate(currentDate)[1]));
        lastDate = DateUtil.getLastDayOfMonth(Integer.parseInt(splitDate(currentDate)[0]), Integer.parseInt(splitDate(currentDate)[1]));
        daysInMonth = Integer.parseInt(lastDate.split("-")[2]);
        presenter.loadBloodPressureChart(firstDate, lastDate);
        ivCalendarLeft=getActivity().findViewById(R.id.iv_calendar_left_curve);
        ivCalendarLeft.setOnClickListener(this);
        ivCalendarRight=getActivity().findViewById(R.id.iv_calendar_right_curve);
        ivCalendarRight.setOnClickListener(this);
        Date currentTime_1 = new Date();
        //获取当前时间

        String now_month = monthFormat.format(currentTime_1);
        // Forward navigation stops at the current month. The button stays enabled when the label
        // shows an earlier month.
        if(now_month.equals(tvCalendarDate.getText().toString())){
            ivCalendarRight.setEnabled(false);
        }
    }

    @Override
    protected HomeChartPresenter createPresenter() {
        return new HomeChartPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_curve;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Going back always re-enables the forward arrow. Going forward disables it once the label
        // reaches the current month. Neither branch sets a lower bound.
        switch (v.getId()) {
            case R.id.iv_calendar_left_curve:
                shiftMonth(-1);
                ivCalendarRight.setEnabled(true);
                break;
            case R.id.iv_calendar_right_curve:
                shiftMonth(1);
                if(monthFormat.format(new Date()).equals(tvCalendarDate.getText().toString())){
                    ivCalendarRight.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showFlowData(List<FlowDataChartBean> data) {

    }

    @Override
    public void showWeightData(List<WeightBean> list) {

    }

    @Override
    public void showUrineData(List<UrineBean> list) {

    }

    @Override
    public void showWaterData(List<WaterListBean> list) {

    }

    @Override
    public void showBloodPressureData(List<BloodPressureItemBean> data) {
        // 本月每一天的日期，用作无数据时的横轴
        Object[] dataBloodPressureX=new Object[daysInMonth];
        // Builds every date of the loaded month in order. Index i is lastDate moved back
        // daysInMonth-1-i days, so index 0 is day 1 and the last index is lastDate. Example for a
        // 30-day month: i=0 steps back 29 days from day 30.
        for(int i=0;i<= daysInMonth -1;i++){
            dataBloodPressureX[i]=offsetDate(lastDate, daysInMonth -1-i);
        }
        Object[] dataBloodPressureXCell=new Object[daysInMonth];
        for(int i=0;i<= daysInMonth -1;i++){
            // substring(5) drops the "yyyy-" prefix and the dashes become slashes, so "MM-dd" is
            // shown as "MM/dd".
            dataBloodPressureXCell[i]=dataBloodPressureX[i].toString().substring(5,dataBloodPressureX[i].toString().length()).replace("-","/");
        }
        // When records exist, the x-axis holds only the dates present in data. The full-month axis
        // built above is used only in the empty case.
        if (data != null&&data.size()!=0) {
            int size = data.size();
            Object[] dataBloodPressure = new Object[data.size()];
            Object[] dataBloodPressureDate = new Object[data.size()];
            for (int i = 0; i < size; i++) {
                // Reads the list from its end, so the last element becomes the leftmost point. All
                // three loops use the same reversal, which keeps the dates and both series aligned
                // index by index.
                int reverseIndex = size - 1 - i;
                dataBloodPressure[i] = data.get(reverseIndex).getFlowDay();
                // Applies the same MM/dd trimming as the fallback axis, so getFlowDay must return
                // at least 5 characters.
                dataBloodPressureDate[i] = dataBloodPressure[i].toString().substring(5, dataBloodPressure[i].toString().length()).replace("-", "/");
            }

            Object[] dataSystole = new Object[data.size()];
            for (int i = 0; i < size; i++) {
                int reverseIndex = size - 1 - i;
                // An empty reading is kept as a null slot instead of being dropped, so the series
                // stays the same length as the date axis. Non-empty text must parse as a number,
                // or Double.parseDouble throws.
                if(TextUtils.isEmpty(data.get(reverseIndex).getHighBloodPre())){
                    dataSystole[i]=null;
                }else{
                    dataSystole[i] = Double.parseDouble(data.get(reverseIndex).getHighBloodPre());
                }
            }
            int size1 = data.size();
            Object[] dataDiastole1 = new Object[data.size()];
            for (int i = 0; i < size; i++) {
                int reverseIndex = size - 1 - i;
                if(TextUtils.isEmpty(data.get(reverseIndex).getLowBloodPre())){
                    dataDiastole1[i] = null;
                }else{
                    dataDiastole1[i] = Double.parseDouble(data.get(reverseIndex).getLowBloodPre());
                }
            }

            // Two series in a fixed order, systolic first and then diastolic, both given the same
            // type code.
            List<SeriesData> seriesDataList = new ArrayList<>();
            SeriesData seriesData1 = new SeriesData();
            seriesData1.setName("收缩压(mmHg)");
            seriesData1.setType(0);
            List<Object> listData1 = new ArrayList<>();
            for (int i = 0; i < size1; i++) {
                listData1.add(dataSystole[i]);
            }
            seriesData1.setData(listData1);

            SeriesData seriesData2 = new SeriesData();
            seriesData2.setName("舒张压(mmHg)");
            seriesData2.setType(0);
            List<Object> listData2 = new ArrayList<>();
            for (int i = 0; i < size1; i++) {
                listData2.add(dataDiastole1[i]);
            }
            seriesData2.setData(listData2);
            seriesDataList.add(seriesData1);
            seriesDataList.add(seriesData2);

            bloodPressureChart.loadOption(ChartOptionBuilder.buildMultiLineOption(dataBloodPressureDate, seriesDataList));
        }else{
            // Both series are empty but are laid over the full month's dates, so the chart still
            // shows the month's axis when there are no readings.
            List<SeriesData> seriesDataList = new ArrayList<>();
            SeriesData seriesData1 = new SeriesData();
            seriesData1.setName("收缩压(mmHg)");
            seriesData1.setType(0);
            List<Object> listData1 = new ArrayList<>();

            seriesData1.setData(listData1);
            SeriesData seriesData2 = new SeriesData();
            seriesData2.setName("舒张压(mmHg)");
            seriesData2.setType(0);
            List<Object> listData2 = new ArrayList<>();
            seriesData2.setData(listData2);
            seriesDataList.add(seriesData1);
            seriesDataList.add(seriesData2);

            bloodPressureChart.loadOption(ChartOptionBuilder.buildMultiLineOption(dataBloodPressureXCell, seriesDataList));
        }
   }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }


}
