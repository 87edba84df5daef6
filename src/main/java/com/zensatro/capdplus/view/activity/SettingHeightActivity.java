package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.ModifyUserView;
import com.zensatro.capdplus.model.entity.ModifyUserBean;
import com.zensatro.capdplus.presenter.ModifyUserPresenter;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

/**
 * Screen for editing the user's height. It shares ModifyUserView and ModifyUserPresenter with the
 * other setting screens, and the presenter ends it through onSaveSuccess.
 */
public class SettingHeightActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {

    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private ModifyUserBean modifyUserBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_height;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();

        modifyUserBean = SharedPrefsHelper.getObject(ModifyUserBean.class);

        // The "height" extra prefills the field. getExtras() is used without a check, so callers
        // must always pass extras.
        etHeight.setText(bundle.getString("height"));

        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.sure));

        // Confirm rejects a blank or whitespace-only entry. After that, the presenter receives the
        // bean loaded from SharedPrefsHelper above, with the new height.
        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                String newHeight = etHeight.getText().toString().trim();
                if (TextUtils.isEmpty(newHeight)) {
                    ToastUtil.show("请输入身高");
                    return;
                }
                modifyUserBean.setHeight(newHeight);
                presenter.modifyUser(modifyUserBean);
            }
        });

    }

    @Override
    protected ModifyUserPresenter createPresenter() {
        return new ModifyUserPresenter();
    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        // This only clears the field; nothing is sent until confirm.
        etHeight.setText("");
    }

    @Override
    public void onSaveSuccess() {
        // the other setting screens start from this cached profile
        SharedPrefsHelper.saveObject(modifyUserBean);
        finish();
    }
}
