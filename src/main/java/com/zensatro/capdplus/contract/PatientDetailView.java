package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the second registration step.
 */
public interface PatientDetailView extends BaseView {
    void finishRegistration();
}
