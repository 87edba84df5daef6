/*
 * Fetches configuration through the getDeclaration call of LoginApi and hands the response data to
 * the view. Nothing is requested until loadConfig is called.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.LoginApi;
import com.zensatro.capdplus.contract.ConfigView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;

public class ConfigPresenter extends BasePresenter<ConfigView> {

    private LoginApi configService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        configService = createApi(LoginApi.class);
    }

    public void loadConfig() {
        // Sends an empty map as the request body or parameters.
        configService.getDeclaration(new HashMap<>())
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData baseData) {
                        view.onConfigLoaded(baseData.data);
                    }
                });
    }
}
