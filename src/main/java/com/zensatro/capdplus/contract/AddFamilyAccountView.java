package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FamilyAccountListBean;

import java.util.List;

/**
 * View shared by the family account list and the add-family-account screen.
 */
public interface AddFamilyAccountView extends BaseView {
    void showFamilyAccounts(List<FamilyAccountListBean> familyAccounts);

    void onAddFamilySuccess(BaseData baseData);

    void onVerifyCodeResult(BaseData baseData);

    /**
     * A family account was removed.
     */
    void refreshAccounts();
}
