package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the main tab bar's unread badges.
 */
public interface MeasureView extends BaseView {
    /**
     * Unread expert lectures.
     */
    void setTabIndex(int num);

    void onSaveSuccess();

    /**
     * Unread knowledge articles.
     */
    void setSelected(int num);

    void refreshList();
}
