/*
 * Shows six selectable plan rows and, on a tap, marks that row as the only selected one and opens
 * DialysisPlanActivity with the row's position. onViewClicked maps the tapped view id to a
 * position from 1 to 6. It then calls updatePlanState with exactly one true flag and starts the
 * next screen with that position in the "num" extra. The row and number-image fields are filled by
 * the binding class before any click can arrive, and updatePlanState relies on all twelve being
 * non-null.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class DialysisPlanNumActivity extends BaseActivity {
    /**
     * Six row containers, whose selected state updatePlanState toggles so the layout can draw the
     * highlighted row.
     */
    @BindView(R.id.rl_plan_first)
    RelativeLayout rlPlanFirst;
    @BindView(R.id.rl_plan_second)
    RelativeLayout rlPlanSecond;
    @BindView(R.id.rl_plan_three)
    RelativeLayout rlPlanThree;
    @BindView(R.id.rl_plan_four)
    RelativeLayout rlPlanFour;
    @BindView(R.id.rl_plan_five)
    RelativeLayout rlPlanFive;
    @BindView(R.id.rl_plan_six)
    RelativeLayout rlPlanSix;
    /**
     * Number images paired by position with the rows above; only the image of the selected row is
     * visible.
     */
    @BindView(R.id.iv_num_One)
    ImageView ivNumOne;
    @BindView(R.id.iv_num_Two)
    ImageView ivNumTwo;
    @BindView(R.id.iv_num_three)
    ImageView ivNumThree;
    @BindView(R.id.iv_num_four)
    ImageView ivNumFour;
    @BindView(R.id.iv_num_five)
    ImageView ivNumFive;
    @BindView(R.id.iv_num_six)
    ImageView ivNumSix;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialysis_plan_num;
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Each case passes a single true flag at the tapped row's position. For example, tapping
     * rl_plan_three gives (false, false, true, false, false, false) and num 3. Ids not listed in
     * the annotation never reach this switch.
     */
    @OnClick({R.id.rl_plan_first, R.id.rl_plan_second, R.id.rl_plan_three, R.id.rl_plan_four, R.id.rl_plan_five, R.id.rl_plan_six})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_plan_first:
                updatePlanState(true, false, false, false, false, false);
                // The "num" extra carries the 1-based row position to DialysisPlanActivity.
                startActivity(new Intent(this,DialysisPlanActivity.class).putExtra("num",1));
                break;
            case R.id.rl_plan_second:
                updatePlanState(false, true, false, false, false, false);
                startActivity(new Intent(this,DialysisPlanActivity.class).putExtra("num",2));
                break;
            case R.id.rl_plan_three:
                updatePlanState(false, false, true, false, false, false);
                startActivity(new Intent(this,DialysisPlanActivity.class).putExtra("num",3));
                break;
            case R.id.rl_plan_four:
                updatePlanState(false, false, false, true, false, false);
                startActivity(new Intent(this,DialysisPlanActivity.class).putExtra("num",4));
                break;
            case R.id.rl_plan_five:
                updatePlanState(false, false, false, false, true, false);
                startActivity(new Intent(this,DialysisPlanActivity.class).putExtra("num",5));
                break;
            case R.id.rl_plan_six:
                updatePlanState(false, false, false, false, false, true);
                startActivity(new Intent(this,DialysisPlanActivity.class).putExtra("num",6));
                break;
        }
    }

    /**
     * Applies the flags position by position: each row gets setSelected(flag), and its image
     * becomes VISIBLE when the flag is true and GONE otherwise. GONE also frees the image's space
     * in the layout. Passing all false clears every selection.
     */
    private void updatePlanState(boolean isFirst, boolean isSec, boolean isThree, boolean isFour, boolean isFive, boolean isSix) {
        rlPlanFirst.setSelected(isFirst);
        if (isFirst){
            ivNumOne.setVisibility(View.VISIBLE);
        }else {
            ivNumOne.setVisibility(View.GONE);
        }
        rlPlanSecond.setSelected(isSec);
        if (isSec){
            ivNumTwo.setVisibility(View.VISIBLE);
        }else {
            ivNumTwo.setVisibility(View.GONE);
        }
        rlPlanThree.setSelected(isThree);
        if (isThree){
            ivNumThree.setVisibility(View.VISIBLE);
        }else {
            ivNumThree.setVisibility(View.GONE);
        }
        rlPlanFour.setSelected(isFour);
        if (isFour){
            ivNumFour.setVisibility(View.VISIBLE);
        }else {
            ivNumFour.setVisibility(View.GONE);
        }
        rlPlanFive.setSelected(isFive);
        if (isFive){
            ivNumFive.setVisibility(View.VISIBLE);
        }else {
            ivNumFive.setVisibility(View.GONE);
        }
        rlPlanSix.setSelected(isSix);
        if (isSix){
            ivNumSix.setVisibility(View.VISIBLE);
        }else {
            ivNumSix.setVisibility(View.GONE);
        }
    }
}
