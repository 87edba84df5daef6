/*
 * Saves user profile changes for a ModifyUserView through a ModifyUserApi client created in
 * onViewAttached, and reports success with onSaveSuccess.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ModifyUserBean;
import com.zensatro.capdplus.api.ModifyUserApi;
import com.zensatro.capdplus.contract.ModifyUserView;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

public class ModifyUserPresenter extends BasePresenter<ModifyUserView> {

    private ModifyUserApi userApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        userApi = createApi(ModifyUserApi.class);
    }

    public void modifyUser(ModifyUserBean modifyUser) {
        // The bean is changed in place. Its app id is overwritten with a fixed value before
        // sending, so the caller's object keeps that value afterwards.
        modifyUser.setAppId("YOUR_WECHAT_APP_ID");
        userApi.modifyUser(modifyUser)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onSaveSuccess();
                    }
                });
    }
}
