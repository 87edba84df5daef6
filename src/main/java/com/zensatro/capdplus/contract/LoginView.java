package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.LoginDataBean;

/**
 * View of the sign-in screens.
 */
public interface LoginView extends BaseView {
    /**
     * A tick of the verification code count-down.
     */
    void onUserId(long millisUntilFinished);

    /**
     * The verification code count-down ended.
     */
    void onCodeSent();

    void onLoginFailed();

    void onLoginSuccess(BaseData<LoginDataBean> data, String phone);

    void onLoginStart();

    void onLogout();

    void showError(Object error);
}
