package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.RecordsBean;

/**
 * View of one expert lecture.
 */
public interface RecordView extends BaseView {
    void showDetail(RecordsBean recordsBean);
}
