/*
 * One callback for each measured series of the monthly trend curves; each hands the view that
 * series' records as a list.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.FlowDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;

import java.util.List;

/**
 * View of the monthly trend curves (v1 data).
 */
public interface ChartView extends BaseView {
    void showWaterData(List<WaterListBean> waterListBeanList);

    void showWeightData(List<WeightBean> weightBeanList);

    /**
     * Uses the same item type as the daily blood pressure view.
     */
    void showBloodPressureData(List<BloodPressureItemBean> bloodPressureItemBeanList);

    /**
     * Flow data come as FlowDataChartBean here, while DialysisChartView takes
     * DialysisDataChartBean.
     */
    void showFlowData(List<FlowDataChartBean> flowDataChartBeanList);

    void showUrineData(List<UrineBean> urineBeanList);
}
