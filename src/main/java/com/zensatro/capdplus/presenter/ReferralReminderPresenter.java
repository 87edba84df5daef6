/*
 * Keeps a RevisitView's referral doctors and revisit reminders current through a RevisitApi client
 * created in onViewAttached. Both lists are reloaded on every onResume. They are also reloaded
 * when an RxBus push event with one of four codes arrives; init sets up that subscription. Three
 * actions send a revisit plan as add, remove or update, each built from the same RefferalInfo
 * fields. On success each action reloads only the reminder list, not the doctor list.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ReferralDoctorInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.api.RevisitApi;
import com.zensatro.capdplus.contract.RevisitView;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferralReminderPresenter extends BasePresenter<RevisitView> {
    private RevisitApi referralApi;

    /**
     * Pushes the doctor list to showReferralDoctor. Called from onResume and from the push
     * handler.
     */
    private void loadDoctors() {
        referralApi.getDocRemindList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<ReferralDoctorInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<ReferralDoctorInfo>> data) {
                        view.showReferralDoctor(data.data);
                    }
                });
    }

    /**
     * Pushes the reminder list to showRevisitList. Also called after each successful plan action.
     */
    private void loadReferrals() {
        referralApi.getRemindList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<RefferalInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<RefferalInfo>> data) {
                        view.showRevisitList(data.data);
                    }
                });
    }

    @Override
    public void init() {
        // Listens for RxBusPushEvent on the default bus. The subscription goes through
        // bindLifecycle, like the network requests.
        RxBus.getDefault().toObservable(RxBusPushEvent.class)
                .compose(bindLifecycle())
                .subscribe(new RxBusSubscriber<RxBusPushEvent>() {
                    @Override
                    public void onEvent(RxBusPushEvent event) {
                        String eventCode = event.getCode();
                        // 服务端推送事件在这里进行处理
                        if ("1004".equals(eventCode)
                                || "1006".equals(eventCode)
                                || "1007".equals(eventCode)
                                || "1005".equals(eventCode)) {
                            loadDoctors();
                            loadReferrals();
                        }
                    }
                });
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        referralApi = createApi(RevisitApi.class);
    }

    @Override
    protected void onViewDetached() {
        super.onViewDetached();
    }

    /**
     * Reloads both lists every time the presenter resumes, so the view gets fresh data whenever it
     * comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDoctors();
        loadReferrals();
    }

    /**
     * 添加复诊计划
     */
    public void addRevisitPlan(RefferalInfo info) {
        // Each value becomes a String by concatenation, so a null field is sent as the text null.
        // For example, a null hospital code becomes hospCode=null.
        Map<String, Object> map = new HashMap<>();
        map.put("huCode", info.getHuCode() + "");
        map.put("hospCode", info.getHospCode() + "");
        map.put("revisitPlanTime", info.getRevistPlanTime() + "");
        // 0 上午 / 1下午
        map.put("revisitPlanPeriod", "上午".equals(info.getPeriod()) ? 0 : 1);
        // 0取消/1确认
        map.put("remindType", 1);
        referralApi.agreeRevisit(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // 确认后刷新界面
                        loadReferrals();
                    }
                });
    }

    /**
     * 取消复诊计划
     */
    public void removeRevisitPlan(RefferalInfo info) {
        // Sends the same three fields as addRevisitPlan, but no period, with remindType 0, through
        // deleteRevisit.
        Map<String, Object> map = new HashMap<>();
        map.put("huCode", info.getHuCode() + "");
        map.put("hospCode", info.getHospCode() + "");
        map.put("revisitPlanTime", info.getRevistPlanTime() + "");
        // 0 取消, 1 确认
        map.put("remindType", 0);
        referralApi.deleteRevisit(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // 确认后刷新界面
                        loadReferrals();
                    }
                });
    }

    /**
     * Same payload as removeRevisitPlan, remindType 0 included, but posted through refuseRevisit.
     * On success the reminder list reloads.
     */
    public void updateRevisitPlan(RefferalInfo info) {
        Map<String, Object> map = new HashMap<>();
        map.put("huCode", info.getHuCode() + "");
        map.put("hospCode", info.getHospCode() + "");
        map.put("revisitPlanTime", info.getRevistPlanTime() + "");
        // 0 取消, 1 确认
        map.put("remindType", 0);
        referralApi.refuseRevisit(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // 确认后刷新界面
                        loadReferrals();
                    }
                });
    }
}
