package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the start screen, which routes to login or home once the crash log is handled.
 */
public interface BlankView extends BaseView {
    void routeToHome();
}
