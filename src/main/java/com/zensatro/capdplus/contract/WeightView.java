/*
 * Callbacks for the day's weight: the recorded list, an empty state, and clearing what is shown.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.WeightBean;

import java.util.List;

/**
 * View of one day's weight.
 */
public interface WeightView extends BaseView {
    void showWeightList(List<WeightBean> data);

    void showWeightEmpty();

    void clearWeight();
}
