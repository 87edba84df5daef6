package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.TodayBean;

import java.util.List;
import java.util.Map;

/**
 * View of a day's dialysis summary with its chart and settings.
 */
public interface DialysisView extends BaseView {
    void showDailyData(TodayBean todayBean);

    void showChartData(List<DialysisDataChartBean> list);

    void showSettings(Map<String, String> settings);
}
