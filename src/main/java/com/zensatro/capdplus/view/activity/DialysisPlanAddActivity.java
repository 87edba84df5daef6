/*
 * Screen with one row that opens DialysisPlanNumActivity to start a new plan; it has no presenter,
 * no view setup of its own, and onRetry sends the user to LoginActivity.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

/**
 * 描述:新增腹透计划Activity
 */

public class DialysisPlanAddActivity extends BaseActivity {
    @BindView(R.id.rl_add_plan_num)
    RelativeLayout rlAddPlanNum;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no data requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialysis_plan_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    /**
     * Each tap starts a new DialysisPlanNumActivity.
     */
    @OnClick(R.id.rl_add_plan_num)
    public void onViewClicked() {
        Intent intent = new Intent(DialysisPlanAddActivity.this, DialysisPlanNumActivity.class);
        startActivity(intent);
    }
}
