/*
 * One callback with the search results; HospitalSelectView extends it with catheterization and
 * follow-up lists.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.HospitalBean;

import java.util.List;

/**
 * View of a hospital search.
 */
public interface HospitalView extends BaseView {
    void showHospitals(List<HospitalBean> hospitalBeans);
}
