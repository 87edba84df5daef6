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
 * 透析曲线: daily ultrafiltration total (bars), ultrafiltration plus urine total and fluid intake
 * (lines) of one month. The month label and the arrows belong to FragmentDayCurve.
 */
public class FragmentDialysisDataCurve extends BaseFragment<ChartView, HomeChartPresenter> implements ChartView, View.OnClickListener {

    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月");

    @BindView(R.id.dialysis_data_chart)
    EchartView dialysisDataChart;

    private TextView dateText;
    private ImageView nextButton;

    private String endDate;
    private int dayCount;
    private List<FlowDataChartBean> flowList;
    private List<WaterListBean> waterList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialysis_data_curve;
    }

    @Override
    protected HomeChartPresenter createPresenter() {
        return new HomeChartPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        super.loadData();
        dateText = getActivity().findViewById(R.id.tv_calendar_date_curve);
        getActivity().findViewById(R.id.iv_calendar_left_curve).setOnClickListener(this);
        nextButton = getActivity().findViewById(R.id.iv_calendar_right_curve);
        nextButton.setOnClickListener(this);
        shiftMonth(0);
    }

    /**
     * Moves the label by shift months and loads both lists of the shown month.
     */
    private void shiftMonth(int shift) {
        String[] date = dateText.getText().toString().replace("年", "-").replace("月", "").split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]), 0);
        calendar.add(Calendar.MONTH, shift);
        dateText.setText(monthFormat.format(calendar.getTime()));
        nextButton.setEnabled(!monthFormat.format(new Date()).equals(dateText.getText().toString()));

        String startDate = DateUtil.getFirstDayOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        endDate = DateUtil.getLastDayOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        dayCount = Integer.parseInt(endDate.split("-")[2]);
        flowList = null;
        waterList = null;
        presenter.loadFlowChart(startDate, endDate);
        presenter.loadWaterChart(startDate, endDate);
    }

    @Override
    public void onClick(View v) {
        shiftMonth(v.getId() == R.id.iv_calendar_left_curve ? -1 : 1);
    }

    @Override
    public void showFlowData(List<FlowDataChartBean> flowDataChartBeanList) {
        flowList = flowDataChartBeanList;
        showChart();
    }

    @Override
    public void showWaterData(List<WaterListBean> waterListBeanList) {
        waterList = waterListBeanList;
        showChart();
    }

    /**
     * One axis slot per day of the month (MM/dd); a day without a record leaves a gap.
     */
    private void showChart() {
        Object[] categories = new Object[dayCount];
        List<Object> flowSums = new ArrayList<>();
        List<Object> flowAddUrineSums = new ArrayList<>();
        List<Object> waters = new ArrayList<>();
        for (int i = 0; i < dayCount; i++) {
            String day = FragmentUrineOutputCurve.minusDays(endDate, dayCount - 1 - i);
            categories[i] = day.substring(5).replace("-", "/");
            Object flowSum = null;
            Object flowAddUrineSum = null;
            Object water = null;
            if (flowList != null) {
                for (FlowDataChartBean bean : flowList) {
                    if (day.equals(bean.getPdDate())) {
                        flowSum = bean.getFlowSum() == null ? null : Double.parseDouble(bean.getFlowSum());
                        flowAddUrineSum = bean.getFlowAddUrineSum() == null ? null : Double.parseDouble(bean.getFlowAddUrineSum());
                        break;
                    }
                }
            }
            if (waterList != null) {
                for (WaterListBean bean : waterList) {
                    if (day.equals(bean.getFlowDay())) {
                        water = Double.parseDouble(bean.getWater());
                        break;
                    }
                }
            }
            flowSums.add(flowSum);
            flowAddUrineSums.add(flowAddUrineSum);
            waters.add(water);
        }
        List<SeriesData> seriesDataList = new ArrayList<>();
        seriesDataList.add(newSeries("日超滤总量(mL)", 1, flowSums));
        seriesDataList.add(newSeries("日超滤总量+日总尿量(mL)", 3, flowAddUrineSums));
        seriesDataList.add(newSeries("液体摄入量(mL)", 0, waters));
        dialysisDataChart.loadOption(ChartOptionBuilder.buildThreeSeriesOption(categories, seriesDataList));
    }

    private SeriesData newSeries(String name, int type, List<Object> data) {
        SeriesData seriesData = new SeriesData();
        seriesData.setName(name);
        seriesData.setType(type);
        seriesData.setData(data);
        return seriesData;
    }

    @Override
    public void showWeightData(List<WeightBean> weightBeanList) {

    }

    @Override
    public void showBloodPressureData(List<BloodPressureItemBean> bloodPressureItemBeanList) {

    }

    @Override
    public void showUrineData(List<UrineBean> urineBeanList) {

    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
