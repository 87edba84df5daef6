/*
 * Callbacks that carry the linked hospitals, the patient's details and the confirmation result to
 * their screen.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;

import java.util.List;

/**
 * View of the linked hospitals (authorizations).
 */
public interface AuthorizeView extends BaseView {
    void showAuthorizeList(List<AuthorizeInfo> authorizeInfos);

    /**
     * Takes the whole BaseData wrapper rather than only its ConfirmPersonalInfoBean.
     */
    void showPersonalInfo(BaseData<ConfirmPersonalInfoBean> infoBean);

    void onConfirmSuccess();
}
