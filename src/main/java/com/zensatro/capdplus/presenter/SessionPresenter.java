/*
 * Signs the user out through a SignOutApi client created in onViewAttached. logout ignores the
 * reply: onSuccess is empty and the subscriber is built without the view, so nothing here tells
 * the caller when the server has finished.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.api.SignOutApi;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

public class SessionPresenter extends BasePresenter<BaseView> {

    private SignOutApi sessionApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        sessionApi = createApi(SignOutApi.class);
    }

    public void logout() {
        sessionApi.signOut()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {

                    }
                });
    }
}
