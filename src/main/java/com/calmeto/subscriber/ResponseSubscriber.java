package com.calmeto.subscriber;

import com.calmeto.api.ResponseHandler;
import com.calmeto.base.BaseView;
import com.calmeto.utils.ToastUtil;

/**
 * Reads the backend envelope: a success goes to success/onSuccess, the not-logged-in code to
 * view.onRetry(), any other failure to operationError (and the names it hands on to), a network
 * error to view.onNetworkError().
 */
public abstract class ResponseSubscriber<T extends ResponseHandler.IBaseData> extends RxSubscriber<T> {

    /**
     * Code the backend answers with when the session is missing or expired.
     */
    public static final int CODE_NOT_LOGGED_IN = -1;

    private final BaseView baseView;

    public ResponseSubscriber() {
        this(null);
    }

    public ResponseSubscriber(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * Results are handed on only while the view, if any, still has its context.
     */
    public boolean isEnabled() {
        return baseView == null || baseView.getViewContext() != null;
    }

    @Override
    public void onNext(T response) {
        if (!isEnabled()) {
            return;
        }
        if (response.isSuccess()) {
            success(response);
        } else if (response.status() == CODE_NOT_LOGGED_IN && baseView != null) {
            baseView.hideLoading();
            baseView.onRetry();
        } else if (!operationError(response, response.status(), response.msg()) && baseView != null) {
            // Not handled by the subclass: the view must not stay busy.
            baseView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isEnabled()) {
            return;
        }
        ToastUtil.show("网络异常，请稍后重试");
        if (baseView != null) {
            baseView.hideLoading();
            baseView.onNetworkError();
        }
    }

    public void success(T response) {
        onSuccess(response);
    }

    public void onSuccess(T response) {
    }

    /**
     * Failure with the backend's code and message. Returns true when the failure is fully handled;
     * the default shows the message and returns false.
     */
    public boolean operationError(T response, int code, String error) {
        return handleFail(response, code, error);
    }

    public boolean handleFail(T response, int code, String error) {
        return onOperationFailed(response, code, error);
    }

    public boolean onOperationFailed(T response, int code, String error) {
        return onError(response, code, error);
    }

    public boolean onError(T response, int code, String error) {
        ToastUtil.show(error);
        return false;
    }
}
