package com.zensatro.capdplus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.common.ActivityManager2;
import com.calmeto.utils.SharedPrefsHelper;

/**
 * Lets the user pick normal or big font size, stored under the "fonts" preference. A changed size
 * only takes effect after the app restarts.
 */
public class AppFontSetActivity extends BaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AppFontSetActivity.class);
    }
    @BindView(2131296299)
    ImageView fontBigImg;
    @BindView(2131296301)
    ImageView fontNormalImg;
    @BindView(R.id.nb_bar)
    NavBar navBar;
    /**
     * Size saved when the screen opened. Confirm and back compare against it to decide whether a
     * restart prompt is needed.
     */
    private String fontSizeDefault;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_font_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null means no size was ever saved. The next branch then treats it as normal and writes
        // that back.
        fontSizeDefault = SharedPrefsHelper.getString("com.zensatro.capdplus.fonts");
        // 2131624073 marks the selected size, 2131624072 the other one
        if (fontSizeDefault == null || getString(R.string.string_font_size_normal).equals(fontSizeDefault)) {
            fontSizeDefault = getString(R.string.string_font_size_normal);
            fontNormalImg.setImageResource(2131624073);
            fontBigImg.setImageResource(2131624072);
            SharedPrefsHelper.putString("com.zensatro.capdplus.fonts", getString(R.string.string_font_size_normal));
        } else {
            fontNormalImg.setImageResource(2131624072);
            fontBigImg.setImageResource(2131624073);
        }
        navBar.getBackIv().setOnClickListener(view -> onNavBackClick(view));
    }

    @OnClick({2131296302, 2131296300, 2131296298})
    public void fontSizeSelect(View view) {
        switch (view.getId()) {
            // large font
            case 2131296300:
                // Picking a size saves it at once. Confirm and back only decide whether to offer a
                // restart.
                SharedPrefsHelper.putString("com.zensatro.capdplus.fonts", getString(R.string.string_font_size_big));
                fontNormalImg.setImageResource(2131624072);
                fontBigImg.setImageResource(2131624073);
                break;
            // normal font
            case 2131296302:
                SharedPrefsHelper.putString("com.zensatro.capdplus.fonts", getString(R.string.string_font_size_normal));
                fontNormalImg.setImageResource(2131624073);
                fontBigImg.setImageResource(2131624072);
                break;
            // confirm
            case 2131296298:
                // A restart is offered only when the saved size differs from the size on entry.
                // Otherwise confirm does nothing and the screen stays open.
                if (SharedPrefsHelper.getString("com.zensatro.capdplus.fonts") != null && !fontSizeDefault.equals(SharedPrefsHelper.getString("com.zensatro.capdplus.fonts"))) {
                    DialogUtils.showConfirmDialog(getViewContext(), "", "新的字体大小需要重启百透佳才能生效", "", "", null, () -> restartAppFromSizeSelect());
                }

                break;
        }
    }

    private void restartAppFromSizeSelect() {
        ActivityManager2.getInstance().restartApp(this);
    }

    private void onNavBackClick(View view) {
        // Same check as confirm. If the size changed, the screen only leaves through the restart
        // dialog; otherwise it closes.
        if (SharedPrefsHelper.getString("com.zensatro.capdplus.fonts") != null && !fontSizeDefault.equals(SharedPrefsHelper.getString("com.zensatro.capdplus.fonts"))) {
            DialogUtils.showConfirmDialog(getViewContext(), "", "新的字体大小需要重启百透佳才能生效", "", "", null, () -> restartAppFromNavBack());
        } else {
            closeView();
        }
    }

    private void restartAppFromNavBack() {
        ActivityManager2.getInstance().restartApp(this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onBackPressed() {
        // Follows the nav-bar back rule. super.onBackPressed runs only when no restart is pending.
        if (SharedPrefsHelper.getString("com.zensatro.capdplus.fonts") != null && !fontSizeDefault.equals(SharedPrefsHelper.getString("com.zensatro.capdplus.fonts"))) {
            DialogUtils.showConfirmDialog(getViewContext(), "", "新的字体大小需要重启百透佳才能生效", "", "", null, () -> restartAppFromBackPress());
        } else {
            closeView();
            super.onBackPressed();
        }
    }

    private void restartAppFromBackPress() {
        ActivityManager2.getInstance().restartApp(this);
    }
}
