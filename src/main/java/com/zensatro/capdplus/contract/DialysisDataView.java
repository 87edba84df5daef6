/*
 * Callbacks for one day's exchange screen: the records and their chart, the last volume, and the
 * results of saving or deleting a record.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.DialysisDataBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.LastVolumeBean;

import java.util.List;

/**
 * View of one day's dialysis exchanges.
 */
public interface DialysisDataView extends BaseView {
    void showDialysisData(List<DialysisDataBean> list);

    void showChartData(List<DialysisDataChartBean> list);

    void onLastVolumeLoaded(LastVolumeBean lastVolumeBean);

    void onDataSaved();

    /**
     * A failure arrives as a message string.
     */
    void onError(String error);

    void onRecordDeleted();
}
