package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.PdQuestionBean;

import java.util.List;

/**
 * View of the PD beginner's questions.
 */
public interface NoviceView extends BaseView {
    void showQuestions(List<PdQuestionBean> questionBeans);
}
