package com.zensatro.capdplus.contract;

import com.calmeto.base.RefreshView;
import com.zensatro.capdplus.model.entity.RecordsBean;

import java.util.List;

/**
 * View of the paged expert lecture list.
 */
public interface RecordListView extends RefreshView {
    void renderRecords(boolean refresh, List<RecordsBean> records);
}
