package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.CommonQuestionBean;

import java.util.List;

/**
 * View of the common questions (FAQ).
 */
public interface CommonQuestionView extends BaseView {
    void showQuestions(List<CommonQuestionBean> questions);
}
