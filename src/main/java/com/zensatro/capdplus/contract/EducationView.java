package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.EducationInfo;

import java.util.List;

/**
 * View of the doctor's education articles and questionnaires.
 */
public interface EducationView extends BaseView {
    void showAuthorizeInfo(List<AuthorizeInfo> authorizeInfos);

    /**
     * Education articles.
     */
    void showEducations(List<EducationInfo> educations);

    /**
     * Questionnaires (papers).
     */
    void showKnowledgeList(List<EducationInfo> list);
}
