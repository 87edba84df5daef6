/*
 * Drives a ReviewView with the same revisit logic as ReferralReminderPresenter. A RevisitApi
 * client is created in onViewAttached. The doctor and reminder lists reload on every onResume and
 * on selected RxBus push events. Three plan actions reload only the reminders on success. It
 * differs in its view methods, showReferralDoctors and showReferrals, and in reacting to three
 * push codes rather than four.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ReferralDoctorInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.api.RevisitApi;
import com.zensatro.capdplus.contract.ReviewView;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferralRevisitPresenter extends BasePresenter<ReviewView> {

    private RevisitApi referralApi;

    /**
     * Shows the doctor list through showReferralDoctors. Called on resume and on matching push
     * events.
     */
    private void loadDoctors() {
        referralApi.getDocRemindList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<ReferralDoctorInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<ReferralDoctorInfo>> data) {
                        view.showReferralDoctors(data.data);
                    }
                });
    }

    /**
     * Shows the reminder list through showReferrals. This is the only reload done after a plan
     * action succeeds.
     */
    private void loadReferrals() {
        referralApi.getRemindList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<RefferalInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<RefferalInfo>> data) {
                        view.showReferrals(data.data);
                    }
                });
    }

    @Override
    public void init() {
        // Subscribes to RxBusPushEvent on the default bus through bindLifecycle, so pushes can
        // trigger reloads while the presenter is bound.
        RxBus.getDefault().toObservable(RxBusPushEvent.class)
                .compose(bindLifecycle())
                .subscribe(new RxBusSubscriber<RxBusPushEvent>() {
                    @Override
                    public void onEvent(RxBusPushEvent event) {
                        String eventCode = event.getCode();
                        // 服务端推送事件在这里进行处理
                        if ("1004".equals(eventCode)
                                || "1006".equals(eventCode)
                                || "1007".equals(eventCode)) {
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

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新被转诊医生信息
        loadDoctors();
        // 刷新提醒信息
        loadReferrals();
    }

    /**
     * 添加复诊计划
     */
    public void addRevisitPlan(RefferalInfo info) {
        Map<String, Object> map = new HashMap<>();
        // String concatenation turns a null field into the text null. For example, a missing
        // revisit time is sent as revisitPlanTime=null.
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
        // Same three fields as the add request, without the period, sent with remindType 0 through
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
     * Identical payload to removeRevisitPlan, remindType 0 included, but sent through
     * refuseRevisit. Success reloads the reminders only.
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
