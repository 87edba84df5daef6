/*
 * Asks the backend about this app's version by reading the package name and versionCode from the
 * PackageManager, sending both to AppVersionApi, and handing the returned AppVersionBean to the
 * attached view. The API proxy is created in onViewAttached, so checkAppVersion needs an attached
 * view before it runs.
 */
package com.zensatro.capdplus.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.api.AppVersionApi;
import com.zensatro.capdplus.contract.AboutCapdView;
import com.zensatro.capdplus.model.entity.AppVersionBean;
import com.zensatro.capdplus.model.entity.BaseData;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

public class AppVersionPresenter extends BasePresenter<AboutCapdView> {
    private AppVersionApi appVersionApi;

    @Override
    protected void onViewAttached() {
        // createApi comes from BasePresenter; the field stays null until this runs.
        this.appVersionApi = createApi(AppVersionApi.class);
    }

    public void checkAppVersion() {
        String pkName = App.getContext().getPackageName();
        try {
            PackageInfo info = App.getContext().getPackageManager().getPackageInfo(pkName, 0);

            // The third argument is always the literal string "0"; the response arrives on the
            // main thread through IoMainTransformer and is tied to the presenter's lifecycle by
            // bindLifecycle.
            appVersionApi.getAppVersion(pkName, info.versionCode, "0")
                    .compose(new IoMainTransformer<>())
                    .compose(bindLifecycle())
                    .subscribe(new ResponseSubscriber<BaseData<AppVersionBean>>(view) {
                        @Override
                        public void onSuccess(BaseData<AppVersionBean> response) {
                            view.showAppVersion(response.data);
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {

    }
}
