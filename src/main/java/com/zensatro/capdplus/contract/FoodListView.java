package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.model.entity.FoodCategoryBean;
import com.zensatro.capdplus.model.entity.FoodLabelBean;

import java.util.List;

/**
 * View of the diet guide: the category and label screen, and the paged food list it opens.
 */
public interface FoodListView extends BaseView {
    void showCategories(List<FoodCategoryBean> categories);

    void showLabels(List<FoodLabelBean> labels);

    void showSearchResult(List<FoodBean> foodBeans);

    /**
     * A page of foods; only the paged food list shows it.
     */
    default void showFoods(boolean refresh, List<FoodBean> foods) {
    }
}
