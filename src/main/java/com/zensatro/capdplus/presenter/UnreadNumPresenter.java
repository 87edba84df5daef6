/*
 * Fetches unread counts through an AppApi client created in onViewAttached and maps each of two
 * counts onto a pair of MeasureView calls.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.UnReadNumBean;
import com.zensatro.capdplus.api.AppApi;
import com.zensatro.capdplus.contract.MeasureView;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

public class UnreadNumPresenter extends BasePresenter<MeasureView> {
    private AppApi unreadApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        unreadApi = createApi(AppApi.class);

    }

    public void loadUnreadNums() {
        unreadApi.getUnAuthNum()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<UnReadNumBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<UnReadNumBean> data) {
                        // Each count is checked on its own. A count above zero is passed to the
                        // view; otherwise a no-argument call is made. For example,
                        // getUnReadExepNum() 3 and getUnReadKnowNum() 0 give setTabIndex(3) then
                        // refreshList(). Both zero give onSaveSuccess() then refreshList().
                        if (data.data.getUnReadExepNum() > 0) {
                            view.setTabIndex(data.data.getUnReadExepNum());
                        } else {
                            view.onSaveSuccess();
                        }
                        if (data.data.getUnReadKnowNum() > 0) {
                            view.setSelected(data.data.getUnReadKnowNum());
                        } else {
                            view.refreshList();
                        }
                    }
                });
    }
}
