package com.zensatro.capdplus.contract;

import com.zensatro.capdplus.model.entity.CatheterizationHospitalBean;
import com.zensatro.capdplus.model.entity.FollowUpHospitalBean;

import java.util.List;

/**
 * View of the hospital picker, which also lists catheterization and follow-up hospitals.
 */
public interface HospitalSelectView extends HospitalView {
    void showCatheterizationHospitals(List<CatheterizationHospitalBean> list);

    void showFollowUpHospitals(List<FollowUpHospitalBean> list);
}
