/*
 * Turns each tap on a tool entry into the start of the matching screen. FragmentTool_ViewBinding
 * calls onViewClicked with the tapped view, a switch on its id picks an activity class, and one
 * startActivity at the end launches it. The revisit entry differs: it reads a stored authorisation
 * value, passes it as an extra and returns early. No presenter is created, and initView does
 * nothing, because every action here only starts an activity.
 */
package com.zensatro.capdplus.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.view.activity.AffiliatedHospitalActivity;
import com.zensatro.capdplus.view.activity.CheckInActivity;
import com.zensatro.capdplus.view.activity.CommonQuestionActivity;
import com.zensatro.capdplus.view.activity.ConfirmationManagementActivity;
import com.zensatro.capdplus.view.activity.ExpertForumActivity;
import com.zensatro.capdplus.view.activity.FoodActivity;
import com.zensatro.capdplus.view.activity.LearningMaterialsActivity;
import com.zensatro.capdplus.view.activity.LogisticsActivity;
import com.zensatro.capdplus.view.activity.MedicineHelpActivity;
import com.zensatro.capdplus.view.activity.PdKnowledgeActivity;
import com.zensatro.capdplus.view.activity.PdNoviceActivity;
import com.zensatro.capdplus.view.activity.QuestionnaireSurveyActivity;
import com.zensatro.capdplus.view.activity.ReviewActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

/**
 * 工具: the tool tab of MainActivity, one entry per tool screen. The badges on the entries belong to
 * MainActivity, which binds and fills them; opening the hospital or the review (复诊管理) entry clears
 * its dot.
 */
public class FragmentTool extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    /**
     * The binding attaches listeners from its ENTRIES array, which lists these same thirteen ids.
     */
    @OnClick({R.id.tool_hospital, R.id.tool_review, R.id.tool_revisit, R.id.tool_article, R.id.tool_paper,
            R.id.tool_knowledge, R.id.tool_expert, R.id.tool_novice, R.id.tool_question, R.id.tool_food,
            R.id.tool_medicine, R.id.tool_logistics, R.id.tool_check_in})
    public void onViewClicked(View view) {
        // Every case either assigns this or returns, so Java's definite assignment check holds at
        // the startActivity below.
        Class<?> screen;
        switch (view.getId()) {
            case R.id.tool_hospital:
                // findViewById on the tapped entry searches only that entry's subtree, so the dot
                // must sit inside this entry in the layout.
                view.findViewById(R.id.littlereddot).setVisibility(View.GONE);
                screen = AffiliatedHospitalActivity.class;
                break;
            case R.id.tool_review:
                // Same as the hospital entry, but this entry's dot has its own id, littlered.
                view.findViewById(R.id.littlered).setVisibility(View.GONE);
                screen = ReviewActivity.class;
                break;
            case R.id.tool_revisit:
                // 关联医院的授权状态，由 LinkHospitalFragment 存在 "tool" 的 "pice" 中
                int isAuth = getActivity().getSharedPreferences("tool", Context.MODE_PRIVATE).getInt("pice", 0);
                // The value is 0 when nothing has been stored under that key.
                // ConfirmationManagementActivity receives it as the int extra isAuth.
                startActivity(new Intent(getActivity(), ConfirmationManagementActivity.class).putExtra("isAuth", isAuth));
                // This entry returns instead of breaking, because the shared startActivity below
                // adds no extra.
                return;
            case R.id.tool_article:
                screen = LearningMaterialsActivity.class;
                break;
            case R.id.tool_paper:
                screen = QuestionnaireSurveyActivity.class;
                break;
            case R.id.tool_knowledge:
                screen = PdKnowledgeActivity.class;
                break;
            case R.id.tool_expert:
                screen = ExpertForumActivity.class;
                break;
            case R.id.tool_novice:
                screen = PdNoviceActivity.class;
                break;
            case R.id.tool_question:
                screen = CommonQuestionActivity.class;
                break;
            case R.id.tool_food:
                screen = FoodActivity.class;
                break;
            case R.id.tool_medicine:
                screen = MedicineHelpActivity.class;
                break;
            case R.id.tool_logistics:
                screen = LogisticsActivity.class;
                break;
            case R.id.tool_check_in:
                screen = CheckInActivity.class;
                break;
            default:
                // An id outside the thirteen listed starts nothing.
                return;
        }
        // Only the eleven cases that break reach this line, and each of them has set screen.
        startActivity(new Intent(getActivity(), screen));
    }
}
