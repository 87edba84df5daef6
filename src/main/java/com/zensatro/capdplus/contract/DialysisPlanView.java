package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.DialysisPlanBean;

import java.util.List;

/**
 * View of the daily dialysis plan, shared by the plan screen and the plan tab.
 */
public interface DialysisPlanView extends BaseView {
    void showDialysisPlans(List<DialysisPlanBean> plans);

    void onSubmitSuccess();
}
