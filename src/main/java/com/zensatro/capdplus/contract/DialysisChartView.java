/*
 * Carries the same five series as ChartView, but the exchange series arrives as
 * DialysisDataChartBean; each method receives one series' records for the month.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;

import java.util.List;

/**
 * View of the monthly data lists (v2 data).
 */
public interface DialysisChartView extends BaseView {
    void showWaterList(List<WaterListBean> list);

    void showWeightList(List<WeightBean> list);

    void showBloodPressureList(List<BloodPressureItemBean> list);

    /**
     * The same chart item type that DialysisDataView and DialysisView receive.
     */
    void showDialysisChart(List<DialysisDataChartBean> list);

    void showUrineList(List<UrineBean> list);
}
