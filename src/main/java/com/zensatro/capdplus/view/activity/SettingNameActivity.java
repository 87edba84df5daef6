/*
 * Lets the user edit their name, starting from the "name" intent extra and the ModifyUserBean
 * cached in SharedPrefsHelper. On confirm, the trimmed text must pass three checks before it is
 * set on that bean and sent to ModifyUserPresenter. When the presenter calls onSaveSuccess, the
 * same bean is written back to the cache and the screen closes. The delete icon only empties the
 * field.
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
import com.calmeto.utils.RegexUtils;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

public class SettingNameActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {


    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Loaded once in initView. The confirm handler changes it in memory, but it reaches the cache
     * only when onSaveSuccess runs.
     */
    private ModifyUserBean modifyUserBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras returns null for an intent without extras, so the getString call below needs
        // the screen to be started with extras.
        Bundle bundle = this.getIntent().getExtras();

        modifyUserBean = SharedPrefsHelper.getObject(ModifyUserBean.class);

        etName.setText(bundle.getString("name"));

        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.sure));

        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // Trimming keeps outer spaces out of both the checks and the saved value. For
                // example, "  张三 " is checked and saved as "张三".
                String newName = etName.getText().toString().trim();
                // Checks run in order: empty, longer than 20 characters, then
                // RegexUtils.isChineseName. The first failure shows its toast and stops without
                // saving. A 20-character name passes the length check.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtil.show("名字不能为空！");
                    return;
                } else if (newName.length() > 20) {
                    ToastUtil.show("名字的长度不能大于20字！");
                    return;
                } else if (!RegexUtils.isChineseName(newName)) {
                    ToastUtil.show("只能输入中文和中文格式的点·！");
                    return;
                }
                // This line is reached only after all three checks pass.
                modifyUserBean.setName(newName);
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
        etName.setText("");
    }

    @Override
    public void onSaveSuccess() {
        // the other setting screens start from this cached profile
        SharedPrefsHelper.saveObject(modifyUserBean);
        finish();
    }

}
