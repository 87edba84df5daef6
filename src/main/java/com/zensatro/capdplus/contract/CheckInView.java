/*
 * Callbacks for the check-in wall: its list of check-ins and the results of liking and unliking
 * one.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.CheckinBean;

import java.util.List;

/**
 * View of the daily check-in wall.
 */
public interface CheckInView extends BaseView {
    void showCheckins(List<CheckinBean> checkins);

    void onUnliked();

    void onLiked();
}
