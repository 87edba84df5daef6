package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the first registration step.
 */
public interface RegisterView extends BaseView {
    void onRegisterSuccess();

    /** The registration request failed, so it may be sent again. */
    void onRegisterFailed();
}
