/*
 * Loads the check-ins for a date and sends likes and unlikes, each tagged with the user id read
 * through SharedPrefsHelper. init loads the device's current date, so the API made in
 * onViewAttached must exist first. Results reach CheckInView through showCheckins, onLiked and
 * onUnliked. Each request is bound to the view's lifecycle.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.CheckinApi;
import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.contract.CheckInView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.CheckinBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.SharedPrefsHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the check-in wall: today's check-ins load in init, likes are sent by id.
 */
public class CheckinPresenter extends BasePresenter<CheckInView> {
    private CheckinApi checkinApi;

    @Override
    protected void onViewAttached() {
        checkinApi = createApi(CheckinApi.class);
    }

    @Override
    public void init() {
        // new Date() is the device clock's current moment, turned into the request's date text by
        // DateUtil.formatDate.
        loadCheckins(DateUtil.formatDate(new Date()));
    }

    /**
     * Needs the stored PatientDetailBean for the user id.
     */
    private String getUserId() {
        // The stored object is read again on every call and not cached, so each request uses the
        // user saved at that moment.
        return SharedPrefsHelper.getObject(PatientDetailBean.class).getUserId();
    }

    public void loadCheckins(String date) {
        checkinApi.getCheckinDetail(date, getUserId())
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<CheckinBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<CheckinBean>> data) {
                        view.showCheckins(data.data);
                    }
                });
    }

    public void like(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // A like sends a map body holding the item id and userId.
        params.put("userId", getUserId());
        checkinApi.saveLikes(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // The list is not reloaded after a like, so the view updates the shown
                        // state itself.
                        view.onLiked();
                    }
                });
    }

    public void unlike(String id) {
        // removeLikes takes an array, so the single id is wrapped in a one-element array.
        checkinApi.removeLikes(new String[]{id}, getUserId())
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onUnliked();
                    }
                });
    }
}
