/*
 * Backs a ReviewView: it loads the base user info to show and creates or updates a revisit record
 * from a map the caller builds. RevisitApi is created in onViewAttached after super runs, so every
 * method needs the view attached first. Both write calls close the view when they succeed; only
 * the add call shows a message first.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.RevisitApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.contract.ReviewView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.Map;

public class MemberPresenter extends BasePresenter<ReviewView> {
    /**
     * Named for user info but typed RevisitApi; it serves all three requests here.
     */
    private RevisitApi userInfoApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        userInfoApi = createApi(RevisitApi.class);
    }

    public void loadUserInfo() {
        userInfoApi.getBaseUserInfo()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<BaseUserInfo>>(view) {
                    @Override
                    public void onSuccess(BaseData<BaseUserInfo> data) {
                        view.showUserInfo(data.data);
                    }
                });
    }

    public void addMember(Map<String, Object> map) {
        // The caller's map is sent as-is; no keys are added or checked here.
        userInfoApi.addRevisit(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // showMessage runs before closeView, so the message is issued while the
                        // view is still open.
                        view.showMessage("新增成功");
                        view.closeView();
                    }
                });
    }

    public void updateMember(Map<String, Object> map) {
        // Unlike addMember, success closes the view without a message.
        userInfoApi.updateRevisit(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.closeView();
                    }
                });
    }
}
