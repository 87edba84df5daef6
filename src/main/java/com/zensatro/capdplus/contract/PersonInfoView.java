package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.ModifyUserBean;

/**
 * View of the personal information editor.
 */
public interface PersonInfoView extends BaseView {
    void showUserInfo(ModifyUserBean modifyUserBean);

    void onSubmitSuccess();
}
