package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.AppVersionBean;

/**
 * View of the about page: shows the server's latest app version.
 */
public interface AboutCapdView extends BaseView {
    void showAppVersion(AppVersionBean appVersionBean);
}
