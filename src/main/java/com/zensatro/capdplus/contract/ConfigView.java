package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the user declaration.
 */
public interface ConfigView extends BaseView {
    void onConfigLoaded(Object declaration);
}
