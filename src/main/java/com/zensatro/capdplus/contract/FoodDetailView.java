package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.FoodBean;

/**
 * View of one food's detail.
 */
public interface FoodDetailView extends BaseView {
    void showFoodDetail(FoodBean foodBean);
}
