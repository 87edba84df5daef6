package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.model.entity.DoctorInfo;

/**
 * View of linking a doctor or hospital, by code or by scan.
 */
public interface DoctorBindView extends BaseView {
    void onRequestSuccess(BaseData baseData);

    void showError(String error);

    void onDoctorInfoLoaded(BaseData<DoctorInfo> data, String code);

    void onPersonalInfoConfirmed(BaseData<ConfirmPersonalInfoBean> data);
}
