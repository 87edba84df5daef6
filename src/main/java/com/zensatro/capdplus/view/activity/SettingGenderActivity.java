/*
 * Lets the user choose among 男, 女 and 未知 and returns the choice to the activity that opened this
 * screen. The incoming "gender" extra decides which of the three TextViews starts selected. Taps
 * move the selection so that one option is highlighted at a time, and selectedGender records the
 * choice. Save does not call the presenter: it returns a numeric "sex" extra with result code
 * 10002 and finishes.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.ModifyUserView;
import com.zensatro.capdplus.presenter.ModifyUserPresenter;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastUtil;

//设置性别
public class SettingGenderActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.tv_unknown)
    TextView tvUnknown;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    /**
     * After initView, this holds 男, 女 or 未知, and it always matches the one selected TextView.
     */
    private String selectedGender;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_gender;
    }

    @Override
    protected ModifyUserPresenter createPresenter() {
        return new ModifyUserPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra may be absent; the else branch below covers null.
        selectedGender = getIntent().getStringExtra("gender");
        if ("男".equals(selectedGender)) {
            tvMan.setSelected(true);
            tvWoman.setSelected(false);
            tvUnknown.setSelected(false);
        } else if ("女".equals(selectedGender)) {
            tvMan.setSelected(false);
            tvUnknown.setSelected(false);
            tvWoman.setSelected(true);
        } else {
            tvMan.setSelected(false);
            tvWoman.setSelected(false);
            tvUnknown.setSelected(true);
            // Any other or missing value becomes 未知, so the stored choice matches the highlighted
            // view.
            selectedGender = "未知";
        }
        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.save));
        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // If no gender came in, 未知 is highlighted and stored as the choice, so it can be
                // saved directly.
                if (TextUtils.isEmpty(selectedGender)) {
                    ToastUtil.show("请选择性别");
                    return;
                }
                Intent intent = new Intent();
                // The mapping is 男 to 1 and 女 to 2, and anything else, meaning 未知, to 3.
                if ("男".equals(selectedGender)) {
                    intent.putExtra("sex", 1);
                } else if ("女".equals(selectedGender)) {
                    intent.putExtra("sex", 2);
                } else {
                    intent.putExtra("sex", 3);
                }
                // The caller reads the choice from this result; finishing here skips any server
                // call.
                setResult(10002, intent);
                finish();
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.tv_unknown, R.id.tv_man, R.id.tv_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unknown:
                // Tapping the option that is already selected changes nothing.
                if (!tvUnknown.isSelected()) {
                    tvMan.setSelected(false);
                    tvWoman.setSelected(false);
                    tvUnknown.setSelected(true);
                    selectedGender = "未知";
                }
                break;
            case R.id.tv_man:
                // Selecting 男 clears the other two, so only one option stays highlighted.
                if (!tvMan.isSelected()) {
                    tvMan.setSelected(true);
                    tvWoman.setSelected(false);
                    tvUnknown.setSelected(false);
                    selectedGender = "男";
                }
                break;
            case R.id.tv_woman:
                // Same pattern for 女: the other two are deselected before selectedGender is set.
                if (!tvWoman.isSelected()) {
                    tvMan.setSelected(false);
                    tvWoman.setSelected(true);
                    tvUnknown.setSelected(false);
                    selectedGender = "女";
                }
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        // This only finishes the screen, because the gender flow above returns its result without
        // a save request.
        finish();
    }
}
