/*
 * Binds to a plain BaseView and does no work of its own: init is empty and no API client is
 * created.
 */
package com.zensatro.capdplus.presenter;

import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

public class BlankPresenter extends BasePresenter<BaseView> {


    @Override
    public void init() {

    }
}
