/*
 * Lets the user choose an education level from a fixed list and saves it. The current label comes
 * in as the "education" extra and is shown in tvEducation. Tapping it opens OptionPicker, and the
 * chosen label replaces the text. Save maps the label to a code through
 * ResourceUtil.getEducationCode, puts it into the cached profile and calls modifyUser.
 * onSaveSuccess stores the profile and closes the screen.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.ModifyUserView;
import com.zensatro.capdplus.model.entity.ModifyUserBean;
import com.zensatro.capdplus.presenter.ModifyUserPresenter;
import com.zensatro.capdplus.widget.NavBar;
import com.zensatro.capdplus.widget.OptionPicker;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ResourceUtil;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育程度
 */
public class SettingEducationActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.tv_education)
    TextView tvEducation;

    /**
     * Read from SharedPrefsHelper in initView, and changed only by the save handler.
     */
    private ModifyUserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_education;
    }

    @Override
    protected ModifyUserPresenter createPresenter() {
        return new ModifyUserPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        userBean = SharedPrefsHelper.getObject(ModifyUserBean.class);

        // The label shown must be one ResourceUtil.getEducationCode knows, because save sends the
        // code derived from it.
        tvEducation.setText(bundle.getString("education"));
        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.save));
        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                String education = tvEducation.getText().toString();
                if (TextUtils.isEmpty(education)) {
                    ToastUtil.show("请选择学历");
                    return;
                }
                // The profile stores the code for the label, not the label text itself.
                userBean.setEducation(ResourceUtil.getEducationCode(education));
                presenter.modifyUser(userBean);
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.tv_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_education:
                // The six labels are rebuilt on every tap, in order from lowest to highest level.
                List<String> mOptionData = new ArrayList<>();
                mOptionData.add("小学及以下");
                mOptionData.add("初中");
                mOptionData.add("高中");
                mOptionData.add("大专");
                mOptionData.add("本科");
                mOptionData.add("研究生及以上");
                OptionPicker.getInstance().showOptionPicker(this, "教育程度", mOptionData, new OptionPicker.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(String selectItem) {
                        // The chosen label is only shown here; nothing reaches the profile until
                        // save.
                        tvEducation.setText(selectItem);
                    }
                });
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        // the other setting screens start from this cached profile
        SharedPrefsHelper.saveObject(userBean);
        finish();
    }
}
