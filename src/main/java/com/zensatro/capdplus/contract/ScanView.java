/*
 * Callbacks for what a scan leads to: a raw BaseData response, the doctor found for a hospital
 * code, an error text, or the authorization list.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DoctorInfo;

import java.util.List;

/**
 * View of the scan screen (devices, doctors, hospitals).
 */
public interface ScanView extends BaseView {
    void showReviewResult(BaseData baseData);

    void navigateToHospitalConfirm(BaseData<DoctorInfo> baseData, String hospitalCode);

    void showScanError(String message);

    void showAuthorizeList(List<AuthorizeInfo> authData);
}
