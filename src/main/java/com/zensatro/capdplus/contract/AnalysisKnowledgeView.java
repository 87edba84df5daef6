package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.AnalysisKnowledgeBean;

/**
 * View of one PD knowledge article.
 */
public interface AnalysisKnowledgeView extends BaseView {
    void showDetail(AnalysisKnowledgeBean analysisKnowledgeBean);
}
