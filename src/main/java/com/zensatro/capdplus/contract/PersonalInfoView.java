/*
 * Callbacks for the profile page: the loaded UserSettingInfo, a success after each update, and the
 * uploaded picture's result.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.UserSettingInfo;

/**
 * View of the legacy field-by-field profile page.
 */
public interface PersonalInfoView extends BaseView {
    void showUserInfo(UserSettingInfo userSettingInfo);

    void onUpdateSuccess();

    void onUploadPicSuccess(DialysisUploadPicBean upLoadBean);
}
