/*
 * Delivers knowledge items to the paged list screen, which also gets RefreshView's callbacks.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.RefreshView;
import com.zensatro.capdplus.model.entity.AnalysisKnowledgeBean;

import java.util.List;

/**
 * View of the paged PD knowledge list.
 */
public interface AnalysisKnowledgeListView extends RefreshView {
    void showItems(List<AnalysisKnowledgeBean> items);

    /**
     * Carries a refresh flag with each list it delivers.
     */
    void showKnowledge(boolean refresh, List<AnalysisKnowledgeBean> knowledgeBeanList);
}
