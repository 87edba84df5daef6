/*
 * Callbacks for the Me page: the user's basic info, and the upload result after a new head picture
 * is sent.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;

/**
 * View of the Me page.
 */
public interface MeView extends BaseView {
    void showUserInfo(BaseUserInfo data);

    void onHeadUploaded(DialysisUploadPicBean upLoadBean);
}
