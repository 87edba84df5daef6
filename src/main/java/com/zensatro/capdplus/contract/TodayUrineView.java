/*
 * Callbacks for one day's urine screen: the day summary as TodayBean, the records list, and
 * separate empty and error states.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.TodayBean;
import com.zensatro.capdplus.model.entity.UrineBean;

import java.util.List;

/**
 * View of one day's urine records.
 */
public interface TodayUrineView extends BaseView {
    void showToday(TodayBean todayBean);

    void showUrineList(List<UrineBean> list);

    void showEmpty();

    void showUrineError();
}
