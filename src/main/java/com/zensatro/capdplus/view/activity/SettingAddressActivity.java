/*
 * Edits the user's address. It shows the passed address, validates the trimmed text when the right
 * nav button is pressed, and asks the presenter to save the stored user profile with the new
 * address. On onSaveSuccess the updated profile is written back to preferences and the screen
 * finishes.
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

public class SettingAddressActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {

    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private ModifyUserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_address;
    }

    @Override
    protected ModifyUserPresenter createPresenter() {
        return new ModifyUserPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle mBundle = getIntent().getExtras();
        userBean = SharedPrefsHelper.getObject(ModifyUserBean.class);
        // Expects an "address" extra in the starting intent.
        etAddress.setText(mBundle.getString("address"));
        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.ok));
        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                String address = etAddress.getText().toString().trim();
                // Checks run in order: empty, longer than 60 characters after trimming, then any
                // character other than ASCII letters, digits, CJK ideographs U+4E00 to U+9FA5 and
                // whitespace. For example, "Room 5, Block A" fails the last check because of the
                // comma.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("请输入地址");
                } else if (address.length() > 60) {
                    ToastUtil.showToast("地址的长度不能大于60字！");
                } else if (!address.matches("[a-zA-Z0-9\\u4e00-\\u9fa5\\s]+")) {
                    ToastUtil.showToast("地址不能包含特殊字符！");
                } else {
                    // userBean is changed in memory before the request; preferences receive it
                    // only in onSaveSuccess.
                    userBean.setAddress(etAddress.getText().toString().trim());
                    presenter.modifyUser(userBean);
                }
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onSaveSuccess() {
        SharedPrefsHelper.saveObject(userBean);
        finish();
    }

    @OnClick({R.id.iv_delete})
    public void onViewClicked() {
        // Only clears the field; nothing is saved until the right button passes validation.
        etAddress.setText("");
    }
}
