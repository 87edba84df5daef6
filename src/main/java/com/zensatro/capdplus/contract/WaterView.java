package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.WaterBean;

import java.util.List;

/**
 * View of one day's fluid intake records.
 */
public interface WaterView extends BaseView {
    void showWaterList(List<WaterBean> list);

    void clearWater();

    void showWaterEmpty();
}
