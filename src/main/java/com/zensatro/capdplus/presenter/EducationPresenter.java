/*
 * Loads three independent lists for the education screen, each from its own API: authorization
 * info from DoctorApi, education articles from EducationApi2 and a paper list from EducationApi.
 * The three API instances are created together in onViewAttached. Each load method uses just one
 * of them and feeds one view method. Nothing loads from init.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.DoctorApi;
import com.zensatro.capdplus.api.EducationApi;
import com.zensatro.capdplus.api.EducationApi2;
import com.zensatro.capdplus.contract.EducationView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.EducationInfo;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;

public class EducationPresenter extends BasePresenter<EducationView> {

    /**
     * Used only by loadAuthorizeInfo.
     */
    private DoctorApi authorizeService;
    /**
     * Used only by loadEducationList.
     */
    private EducationApi2 educationService;
    /**
     * Used only by loadKnowledgeList.
     */
    private EducationApi knowledgeService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        // All three APIs are created here, so any load method may run once attachment has
        // happened.
        authorizeService = createApi(DoctorApi.class);
        educationService = createApi(EducationApi2.class);
        knowledgeService = createApi(EducationApi.class);
    }

    public void loadAuthorizeInfo() {
        // Fetched from DoctorApi.getAuthStatList without parameters; the data list goes to
        // showAuthorizeInfo.
        authorizeService.getAuthStatList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<AuthorizeInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<AuthorizeInfo>> listBaseData) {
                        view.showAuthorizeInfo(listBaseData.data);
                    }
                });
    }

    public void loadEducationList() {
        // Both this and loadKnowledgeList produce EducationInfo lists, but they use different APIs
        // and feed different view methods.
        educationService.getEducationArticles()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<EducationInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<EducationInfo>> listBaseData) {
                        view.showEducations(listBaseData.data);
                    }
                });
    }

    /**
     * The paper list from EducationApi is shown as the knowledge list.
     */
    public void loadKnowledgeList() {
        knowledgeService.getPaperList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<EducationInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<EducationInfo>> listBaseData) {
                        view.showKnowledgeList(listBaseData.data);
                    }
                });
    }
}
