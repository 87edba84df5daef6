/*
 * Callbacks for the revisit tab: its reminders as RefferalInfo items and the referral doctors as
 * ReferralDoctorInfo, each as a list.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.ReferralDoctorInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;

import java.util.List;

/**
 * View of the revisit reminders tab.
 */
public interface RevisitView extends BaseView {
    void showRevisitList(List<RefferalInfo> reviewList);

    void showReferralDoctor(List<ReferralDoctorInfo> list);
}
