package com.zensatro.capdplus.contract;

import com.calmeto.base.RefreshView;
import com.zensatro.capdplus.model.entity.OrderLegBean;

import java.util.List;

/**
 * View of the paged delivery list.
 */
public interface OrderLegView extends RefreshView {
    void showOrderLegs(boolean clear, List<OrderLegBean> orderLegBeans);
}
