/*
 * Lets the user choose between two catheter positions, starting from the "position" intent extra.
 * A single position string records the choice, and the selected state of tvLeft and tvRight
 * mirrors it. Tapping an option replaces the string and moves the selection. On confirm, a
 * non-empty position is turned into a code by ResourceUtil.getPipePlaceCode. The code is set on
 * the cached ModifyUserBean and sent to ModifyUserPresenter, and onSaveSuccess then re-caches the
 * bean and finishes.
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
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ResourceUtil;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

public class SettingTubPositionActivity extends BaseActivity<ModifyUserView, ModifyUserPresenter> implements ModifyUserView {


    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private ModifyUserBean modifyUserBean;
    /**
     * Holds the raw extra until the user taps an option. After that it holds "左侧" or "右侧", the
     * only two values this class assigns.
     */
    private String position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_tub_position;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();

        modifyUserBean = SharedPrefsHelper.getObject(ModifyUserBean.class);

        this.position = bundle.getString("position");

        // Only the exact strings "左侧" and "右侧" select an option. Null or any other value leaves
        // both unselected, but position keeps that value, and confirm checks position, not the
        // views.
        if ("左侧".equals(position)) {
            tvLeft.setSelected(true);
            tvRight.setSelected(false);
        } else if ("右侧".equals(position)) {
            tvLeft.setSelected(false);
            tvRight.setSelected(true);
        } else {
            tvLeft.setSelected(false);
            tvRight.setSelected(false);
        }

        navBar.hideBackButton();
        navBar.setLeftTv(getResources().getString(R.string.cancel));
        navBar.setRightTv(getResources().getString(R.string.sure));

        navBar.setOnRightClickListener(new NavBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // Null or empty means there was no extra and no tap. The toast is shown and the
                // bean is not touched.
                if (TextUtils.isEmpty(position)) {
                    ToastUtil.show("请选择透析置管位置");
                    return;
                }
                // The bean stores the code looked up for the label, not the label text itself.
                modifyUserBean.setPdPipePlace(ResourceUtil.getPipePlaceCode(position));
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


    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // Both option views share this handler, so the clicked view's id tells them apart.
        switch (view.getId()) {
            case R.id.tv_left:
                // Tapping the option that is already selected returns early. Because of this, a
                // tap can switch the choice but never clear it.
                if (tvLeft.isSelected()) {
                    return;
                }
                tvLeft.setSelected(true);
                tvRight.setSelected(false);
                position = "左侧";
                break;
            case R.id.tv_right:
                if (tvRight.isSelected()) {
                    return;
                }
                tvLeft.setSelected(false);
                tvRight.setSelected(true);
                position = "右侧";
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        // the other setting screens start from this cached profile
        SharedPrefsHelper.saveObject(modifyUserBean);
        finish();
    }

}
