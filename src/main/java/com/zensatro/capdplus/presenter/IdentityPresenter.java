/*
 * Sends a CheckIdentityBean to OcrApi with a plain Retrofit Callback instead of an Rx chain, so
 * the call has no lifecycle binding. Loading is shown before the call and hidden in both
 * callbacks, and each callback first returns if the view has gone.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.OcrApi;
import com.zensatro.capdplus.contract.CheckIdentityView;
import com.zensatro.capdplus.model.entity.CheckIdentityBean;
import com.calmeto.base.BasePresenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the identity check: the ID-card photo goes to the OCR service. No OCR token is
 * held, so the Authorization header is left out.
 */
public class IdentityPresenter extends BasePresenter<CheckIdentityView> {
    private OcrApi ocrApi;

    @Override
    protected void onViewAttached() {
        ocrApi = createApi(OcrApi.class);
    }

    public void verifyIdentity(CheckIdentityBean bean) {
        view.showLoading();
        // Retrofit's enqueue runs the request off the calling thread, and on Android the callbacks
        // arrive on the main thread.
        ocrApi.verifyIdentity(null, bean).enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // A 2xx reply with a body counts as success whatever the body says. Anything else,
                // such as a 4xx or an empty body, shows the failure text.
                view.showMessage(response.isSuccessful() && response.body() != null ? "提交成功" : "身份验证失败");
            }

            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // onFailure covers transport errors such as no network, not HTTP error codes.
                view.onNetworkError();
            }
        });
    }

    @Override
    public void init() {

    }
}
