package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the one-field profile editors.
 */
public interface ModifyUserView extends BaseView {
    void onSaveSuccess();
}
