package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.AnnouncementVideoBean;

import java.util.List;

/**
 * View of the tutorial and announcement videos.
 */
public interface AnnouncementView extends BaseView {
    void showVideoList(List<AnnouncementVideoBean> announcementVideoBeans);
}
