/*
 * Screen that only inflates the blank2 layout: createPresenter returns null, and initView and
 * onRetry do nothing, so the screen shows static content and has no retry behaviour.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;

import com.zensatro.capdplus.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class BlankActivity2 extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blank2;
    }

    @Override
    public void onRetry() {

    }
}
