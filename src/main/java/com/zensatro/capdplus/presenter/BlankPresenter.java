package com.zensatro.capdplus.presenter;

import com.calmeto.base.BasePresenter;

/**
 * Presenter with no view type and no work; init does nothing.
 */
public class BlankPresenter extends BasePresenter<Object> {


    @Override
    public void init() {

    }
}
