/*
 * Reads and writes the special remarks of a PD week through PdRemarkApi and reports to
 * PdRemarkView. A week is fetched by its Monday and Sunday dates. A month range returns week rows
 * as string maps. Save and update both report through showRemarkEmpty, while an empty week and a
 * delete report through hideUploadPics. Each request is bound to the view's lifecycle and needs
 * the API made in onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.PdRemarkApi;
import com.zensatro.capdplus.contract.PdRemarkView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.PdRemarkBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the weekly special remarks: the week's remarks and pictures, and the month's week
 * rows.
 */
public class PdRemarkPresenter extends BasePresenter<PdRemarkView> {
    private PdRemarkApi pdRemarkApi;

    @Override
    protected void onViewAttached() {
        pdRemarkApi = createApi(PdRemarkApi.class);
    }

    /**
     * A week with no remarks clears the form through hideUploadPics.
     */
    public void getPdRemarks(String mondayDate, String sundayDate) {
        pdRemarkApi.getPdRemarkDetail(mondayDate, sundayDate)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<PdRemarkBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<PdRemarkBean>> data) {
                        // Both null and an empty list take this branch, so showRemarks never gets
                        // an empty list.
                        if (data.data == null || data.data.isEmpty()) {
                            view.hideUploadPics();
                        } else {
                            view.showRemarks(data.data);
                        }
                    }
                });
    }

    public void getPdRecords(String startDate, String endDate) {
        pdRemarkApi.getPdRemarkMonthList(startDate, endDate)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<Map<String, String>>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<Map<String, String>>> data) {
                        // Each map is one row of string keys and values, passed on unparsed.
                        view.showRemarkMaps(data.data);
                    }
                });
    }

    /**
     * The returned pictures come back in the order of the files.
     */
    public void uploadPictures(List<File> files) {
        // One part per file, in list order. For an empty list the array is empty and the request
        // is still made.
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            // Every file is labelled image/jpeg whatever its real type.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
            // All parts share the field name files, so they arrive as one repeated field, and each
            // part keeps its file's name.
            parts[i] = MultipartBody.Part.createFormData("files", files.get(i).getName(), requestFile);
        }
        pdRemarkApi.uploadMultiFiles(parts)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<DialysisUploadPicBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<DialysisUploadPicBean>> data) {
                        view.showUploadPics(data.data);
                    }
                });
    }

    public void saveRemarks(List<PdRemarkBean> remarks) {
        pdRemarkApi.savePdRemarkDay(remarks)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // Save and update end in the same callback, so the view cannot tell them
                        // apart.
                        view.showRemarkEmpty();
                    }
                });
    }

    public void updateRemarks(List<PdRemarkBean> remarks) {
        pdRemarkApi.updatePdRemark(remarks)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.showRemarkEmpty();
                    }
                });
    }

    /**
     * A delete clears the form through hideUploadPics.
     */
    public void deleteRemarks(List<String> ids) {
        // toArray(new String[0]) sizes the array to the list, so an empty list sends an empty
        // array.
        pdRemarkApi.removePdRemark(ids.toArray(new String[0]))
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.hideUploadPics();
                    }
                });
    }

    /**
     * Empty, so every load starts from a view call.
     */
    @Override
    public void init() {

    }
}
