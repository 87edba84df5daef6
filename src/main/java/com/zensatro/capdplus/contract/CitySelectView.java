/*
 * A single callback hands the city picker its list of CityLevelBean entries.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.CityLevelBean;

import java.util.List;

/**
 * View of the city picker.
 */
public interface CitySelectView extends BaseView {
    void showCities(List<CityLevelBean> cities);
}
