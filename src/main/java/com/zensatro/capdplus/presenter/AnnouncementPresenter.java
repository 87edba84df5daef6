/*
 * Loads the announcement video list for an AnnouncementView and reports video clicks to the server
 * through the same AppApi instance. onViewAttached creates the API, and init starts the list load,
 * so the view must be attached before init runs.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.AppApi;
import com.zensatro.capdplus.model.entity.AddClickBean;
import com.zensatro.capdplus.model.entity.AnnouncementVideoBean;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.contract.AnnouncementView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementPresenter extends BasePresenter<AnnouncementView> {
    /**
     * Null until onViewAttached assigns it, so every request method here depends on that callback
     * having run first.
     */
    AppApi announcementApi;

    @Override
    public void init() {
        loadAnnouncements();
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        announcementApi = createApi(AppApi.class);
    }

    /**
     * Fire-and-forget: the success callback is empty, so the view gets nothing back from a click
     * report.
     */
    public void addClick(AddClickBean entity) {
        announcementApi.addClick(entity)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {

                    }
                });
    }

    public void loadAnnouncements() {

        // The loading indicator is shown here but never hidden in the success callback below.
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        // The request always asks for operaType "1"; callers cannot choose another type.
        map.put("operaType", "1");

        announcementApi.getAnnouncements(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<AnnouncementVideoBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<AnnouncementVideoBean>> data) {
                        view.showVideoList(data.data);
                    }
                });
    }
}
