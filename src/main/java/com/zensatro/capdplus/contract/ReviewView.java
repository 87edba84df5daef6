package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.ReferralDoctorInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;

import java.util.List;

/**
 * View of the revisit screens: the reminder list, and booking a revisit. Each screen overrides what
 * it shows.
 */
public interface ReviewView extends BaseView {
    default void showReferrals(List<RefferalInfo> refferals) {
    }

    default void showReferralDoctors(List<ReferralDoctorInfo> referralDoctors) {
    }

    default void showUserInfo(BaseUserInfo userInfo) {
    }
}
