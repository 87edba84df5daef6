package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.FinishStatusBean;
import com.zensatro.capdplus.model.entity.TodayBean;

import java.util.List;

/**
 * View of a day's record summary and the month's completed days.
 */
public interface ReviewView2 extends BaseView {
    void showTodayData(TodayBean todayBean);

    void showFinishStatus(List<FinishStatusBean> finishStatusBeans);
}
