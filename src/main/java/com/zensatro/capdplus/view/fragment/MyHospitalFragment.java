/*
 * Each resume asks the presenter for the user's hospital authorizations. showAuthorizeInfo takes
 * the first entry with status 1 or 3, shows its name and loads one of two lists, or shows the link
 * prompt when no entry matches. The showPapers flag, set by the two study tabs, decides both which
 * call loadList makes and which list callback may fill dataLv. Every refill builds a new adapter.
 */
package com.zensatro.capdplus.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.EducationAdapter;
import com.zensatro.capdplus.adapter.QuestionnaireAdapter;
import com.zensatro.capdplus.contract.EducationView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.EducationInfo;
import com.zensatro.capdplus.presenter.EducationPresenter;
import com.zensatro.capdplus.view.activity.AffiliatedHospitalActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.adapter.list.ListItemAdapter;

import java.util.List;

/**
 * Hospital and education screen, typed to EducationView and EducationPresenter: the linked
 * hospital's name, then its articles or its questionnaires. Without a linked hospital (authStatus 1
 * or 3, as in LinkHospitalFragment) it asks to link one.
 */
public class MyHospitalFragment extends BaseFragment<EducationView, EducationPresenter> implements EducationView {

    @BindView(R.id.study_article_tv)
    TextView studyArticleTv;
    @BindView(R.id.study_paper_tv)
    TextView studyPaperTv;
    @BindView(R.id.hospital_name_tv)
    TextView hospitalNameTv;
    @BindView(R.id.auth_hospital_rl)
    RelativeLayout authHospitalRl;
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.cv_empty_education)
    CardView cvEmptyEducation;

    /**
     * True while the questionnaires are shown, false for the articles.
     */
    private boolean showPapers;

    protected int getLayoutId() {
        return R.layout.fragment_my_hospital;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected EducationPresenter createPresenter() {
        return new EducationPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up any change to the authorizations made while the
        // fragment was hidden.
        presenter.loadAuthorizeInfo();
    }

    @Override
    public void showAuthorizeInfo(List<AuthorizeInfo> authorizeInfos) {
        // The first match wins. With statuses [2, 3, 1], the entry with 3 is used.
        AuthorizeInfo linked = null;
        // A null or empty list leaves linked null, which shows the prompt.
        if (authorizeInfos != null) {
            for (AuthorizeInfo info : authorizeInfos) {
                if (info.getAuthStatus() == 1 || info.getAuthStatus() == 3) {
                    linked = info;
                    break;
                }
            }
        }
        // When nothing matches, only the prompt's visibility changes. The list views keep whatever
        // they last showed.
        authHospitalRl.setVisibility(linked == null ? View.VISIBLE : View.GONE);
        if (linked != null) {
            hospitalNameTv.setText(linked.getHospName());
            loadList();
        }
    }

    private void loadList() {
        // The selected tab gets colorPrimary and the other gets text_default.
        studyArticleTv.setTextColor(ContextCompat.getColor(getActivity(), showPapers ? R.color.text_default : R.color.colorPrimary));
        studyPaperTv.setTextColor(ContextCompat.getColor(getActivity(), showPapers ? R.color.colorPrimary : R.color.text_default));
        if (showPapers) {
            presenter.loadKnowledgeList();
        } else {
            presenter.loadEducationList();
        }
    }

    @Override
    public void showEducations(List<EducationInfo> educations) {
        // Ignored while the questionnaire tab is active, so a reply that arrives after a tab
        // switch cannot overwrite the other list.
        if (!showPapers) {
            showList(new EducationAdapter(getActivity()), educations);
        }
    }

    @Override
    public void showKnowledgeList(List<EducationInfo> list) {
        if (showPapers) {
            showList(new QuestionnaireAdapter(getActivity()), list);
        }
    }

    private void showList(ListItemAdapter<EducationInfo> adapter, List<EducationInfo> list) {
        // A null or empty list shows the empty card. The new adapter is set either way, replacing
        // the previous one and its rows.
        cvEmptyEducation.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(list);
        dataLv.setAdapter(adapter);
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }

    /**
     * Three of these ids are also bound fields; the fourth view receives clicks only. The two study
     * tabs switch the list, the hospital name and the link button open the linked hospitals.
     */
    @OnClick({R.id.study_article_tv, R.id.study_paper_tv, R.id.hospital_name_tv, R.id.btn_link_hospital})
    public void linkHospitalClick(View view) {
        switch (view.getId()) {
            case R.id.study_article_tv:
                // Tapping the tab already shown still reloads its list.
                showPapers = false;
                loadList();
                break;
            case R.id.study_paper_tv:
                showPapers = true;
                loadList();
                break;
            default:
                startActivity(new Intent(getActivity(), AffiliatedHospitalActivity.class));
                break;
        }
    }
}
