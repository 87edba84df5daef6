package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the account-cancel and after-sale notices.
 */
public interface ProgressView extends BaseView {
    void showError(Object errorMessage);

    void onDone();
}
