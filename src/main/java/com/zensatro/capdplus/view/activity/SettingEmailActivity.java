/*
 * Edits the user's email address. The current address comes in as the "email" extra and fills
 * etEmail, and the delete icon clears the field. On save, an empty field gives a prompt, and an
 * address that fails isValidEmail gives a format error. Otherwise the address goes into the cached
 * profile and modifyUser is called. onSaveSuccess stores the profile and closes the screen.
 */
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//设置邮箱
public class SettingEmailActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private ModifyUserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_email;
    }

    @Override
    protected ModifyUserPresenter createPresenter() {
        return new ModifyUserPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        userBean = SharedPrefsHelper.getObject(ModifyUserBean.class);

        etEmail.setText(bundle.getString("email"));
        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.save));
        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // The text is not trimmed, so leading or trailing spaces make the pattern check
                // fail.
                String email = etEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show("请输入电子邮箱地址");
                    return;
                }
                if (isValidEmail(etEmail.getText().toString())) {
                    userBean.setEmail(email);
                    presenter.modifyUser(userBean);
                } else {
                    ToastUtil.show("邮箱格式不正确");
                }

            }
        });
    }

    @Override
    public void onRetry() {

    }

    public boolean isValidEmail(String strEmail) {
        String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern pattern = Pattern.compile(strPattern);
        Matcher matcher = pattern.matcher(strEmail);
        return matcher.matches();

    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        // The field is only cleared; nothing is saved until the save action runs.
        etEmail.setText("");
    }

    @Override
    public void onSaveSuccess() {
        // the other setting screens start from this cached profile
        SharedPrefsHelper.saveObject(userBean);
        finish();
    }
}
