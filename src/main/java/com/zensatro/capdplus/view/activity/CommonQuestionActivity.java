/*
 * Shows frequently asked questions in a list grouped by type, with a grid of type tags above it.
 * showQuestions groups the questions, flattens the groups into the list and makes the first
 * question of each type the tag for that type, recording where its group starts. Clicking a tag
 * scrolls the list to that start. Scrolling the list by hand selects the tag of the first visible
 * question, and scrolledByTag keeps the two from undoing each other. The expand control switches
 * the grid between the first three tags and all of them.
 */
package com.zensatro.capdplus.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.QuestionAdapter;
import com.zensatro.capdplus.adapter.QuestionTypeAdapter;
import com.zensatro.capdplus.contract.CommonQuestionView;
import com.zensatro.capdplus.model.entity.CommonQuestionBean;
import com.zensatro.capdplus.presenter.CommonQuestionPresenter;
import com.zensatro.capdplus.widget.DividerItemDecoration2;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommonQuestionActivity extends BaseActivity<CommonQuestionView, CommonQuestionPresenter> implements CommonQuestionView {
    @BindView(R.id.tag_gv)
    GridView tagGv;
    @BindView(R.id.expand_tv)
    TextView expandTv;
    @BindView(R.id.expand_rly)
    RelativeLayout expandRly;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Tag list for the grid: one bean per question type, the first of its group, carrying the list
     * position where that group begins.
     */
    private List<CommonQuestionBean> questions = new ArrayList<>();
    /**
     * Set by a tag click so the scroll it causes does not reselect a tag; the next onScrolled call
     * clears it.
     */
    private boolean scrolledByTag;
    private QuestionAdapter questionAdapter;
    private QuestionTypeAdapter tagAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        questionAdapter = new QuestionAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration2(this, 0, DisplayUtil.dp2px(this, 2), Color.parseColor("#B1B1B1"), true));
        recyclerView.setAdapter(questionAdapter);

        // Keeps the selected tag in step with the first visible question, unless the scroll came from a tag click
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!scrolledByTag) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                        int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // The tag is found by matching type names against the tag list, so two
                        // types that share a name resolve to the first of them.
                        CommonQuestionBean question = questionAdapter.getData().get(firstVisiblePosition);
                        String typeName = question.getCommonQuestionTypeName();
                        for (int i = 0; i < questions.size(); i++) {
                            if (questions.get(i).getCommonQuestionTypeName().equals(typeName)) {
                                tagAdapter.setSelectedPosition(i);
                                tagAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                // Cleared on every scroll event, so only the first event after a tag click is
                // skipped.
                scrolledByTag = false;
            }
        });

        tagAdapter = new QuestionTypeAdapter(this);
        tagGv.setAdapter(tagAdapter);
        tagGv.setOnItemClickListener((adapterView, view, i, l) -> {
            onTagClick(adapterView, view, i, l);
        });
    }

    private void onTagClick(AdapterView adapterView, View view, int i, long l) {
        scrolledByTag = true;
        tagAdapter.setSelectedPosition(i);
        tagAdapter.notifyDataSetChanged();
        (((LinearLayoutManager) recyclerView.getLayoutManager()))
                .scrollToPositionWithOffset(tagAdapter.getItem(i).getShowTagPosition(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_question;
    }

    @Override
    protected CommonQuestionPresenter createPresenter() {
        return new CommonQuestionPresenter();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showQuestions(List<CommonQuestionBean> questions) {
        if (questions.size() > 0) {
            List<CommonQuestionBean> adapterQuestions = new ArrayList<>();
            // Groups come back in the order their type ids first appear, each sorted by creation
            // time, so the flattened list keeps each type's questions together.
            Map<String, List<CommonQuestionBean>> groupByTypeMap = groupByType(questions);
            Map<String, String> tagMap = new LinkedHashMap<>();
            for (Map.Entry<String, List<CommonQuestionBean>> entry : groupByTypeMap.entrySet()) {
                List<CommonQuestionBean> commonQuestionBeans = entry.getValue();
                for (CommonQuestionBean commonQuestionBean : commonQuestionBeans) {
                    adapterQuestions.add(commonQuestionBean);

                    // The first question of each type marks where that type's tag scrolls to
                    if (!tagMap.containsKey(commonQuestionBean.getCommonQuestionUseTypeId())) {
                        commonQuestionBean.setShowTagPosition(adapterQuestions.size() - 1);
                        tagMap.put(commonQuestionBean.getCommonQuestionUseTypeId(), commonQuestionBean.getCommonQuestionTypeName());
                        this.questions.add(commonQuestionBean);
                    }
                }
            }
            tagAdapter.setData(this.questions);
            // With three tags or fewer there is nothing to collapse, so the expand row is hidden;
            // it stays only when at least four tags exist, which lets expandClick take the first
            // three.
            if (this.questions.size() < 4) {
                expandRly.setVisibility(View.GONE);
            }
            questionAdapter.setData(adapterQuestions);
        }
    }

    @OnClick(R.id.expand_tv)
    public void expandClick(final View view) {
        // The label doubles as the state: showing the collapse text means the grid is expanded, so
        // a tap shrinks it to the first three tags.
        if (expandTv.getText().equals("收起")) {
            expandTv.setText("展开");
            tagAdapter.setData(this.questions.subList(0, 3));
        } else {
            expandTv.setText("收起");
            tagAdapter.setData(this.questions);
        }
    }

    public Map<String, List<CommonQuestionBean>> groupByType(List<CommonQuestionBean> questions) {
        // Groups by type id in the order types first appear, and copies each question into a new
        // bean, so setting tag positions later leaves the caller's beans untouched.
        Map<String, List<CommonQuestionBean>> map = new LinkedHashMap<>();
        for (CommonQuestionBean question : questions) {
            List<CommonQuestionBean> beans = map.get(question.getCommonQuestionUseTypeId());
            if (beans == null) {
                beans = new ArrayList<>();
            }
            CommonQuestionBean bean = new CommonQuestionBean();
            bean.setId(question.getId());
            bean.setCreateTime(question.getCreateTime());
            bean.setTitle(question.getTitle());
            bean.setTypeIconUrl(question.getTypeIconUrl());
            bean.setTypeThumUrl(question.getTypeThumUrl());
            bean.setCommonQuestionTypeName(question.getCommonQuestionTypeName());
            bean.setCommonQuestionUseTypeId(question.getCommonQuestionUseTypeId());
            bean.setContent(question.getContent());
            beans.add(bean);
            // The group is re-sorted by creation time, ascending by compareTo, after every
            // insertion, so its final order is sorted whatever the input order.
            Collections.sort(beans, new Comparator<CommonQuestionBean>() {
                @Override
                public int compare(CommonQuestionBean o1, CommonQuestionBean o2) {
                    return o1.getCreateTime().compareTo(o2.getCreateTime());
                }
            });
            map.put(question.getCommonQuestionUseTypeId(), beans);
        }
        return map;
    }
}
