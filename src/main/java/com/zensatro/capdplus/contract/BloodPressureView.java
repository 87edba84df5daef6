package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;

import java.util.List;

/**
 * View of one day's blood pressure readings (at most two).
 */
public interface BloodPressureView extends BaseView {
    /**
     * Readings were deleted: reload them.
     */
    void onRefresh();

    /**
     * A reading was added.
     */
    void onSaveSuccess();

    /**
     * A reading was updated.
     */
    void onSaveResult();

    void showBloodPressures(List<BloodPressureItemBean> list);
}
