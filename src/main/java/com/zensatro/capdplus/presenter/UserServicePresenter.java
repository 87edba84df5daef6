/*
 * Creates an AppApi client when its plain BaseView attaches. init is empty and the presenter
 * offers no requests of its own.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.AppApi;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

public class UserServicePresenter extends BasePresenter<BaseView> {

    private AppApi serviceApi;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        serviceApi = createApi(AppApi.class);
    }
}
