/*
 * Lets the user choose between the normal and the big font size, with the selected row shown by
 * the select icon. Each tap on a size row writes the choice to shared preferences under the fonts
 * key straight away. initView reads the stored value once into fontSizeDefault. The confirm
 * button, the nav-bar back arrow and the system back key all compare the current preference with
 * that snapshot. When they differ, a confirm dialog offers to restart the app through
 * ActivityManager2; otherwise the two back paths close the screen.
 */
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

public class AppFontSetActivity extends BaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AppFontSetActivity.class);
    }
    @BindView(R.id.font_big_img)
    ImageView fontBigImg;
    @BindView(R.id.font_normal_img)
    ImageView fontNormalImg;
    @BindView(R.id.nb_bar)
    NavBar navBar;
    /**
     * Preference value as it was when the screen opened. Selections never update it, so any change
     * made during this visit shows up as a mismatch with the stored value.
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
        fontSizeDefault = SharedPrefsHelper.getString("com.zensatro.capdplus.fonts");
        // R.mipmap.message_beep_select marks the selected size, R.mipmap.message_beep_normal the other one
        if (fontSizeDefault == null || getString(R.string.string_font_size_normal).equals(fontSizeDefault)) {
            // A missing preference counts as normal and is written back, so the stored value is
            // non-null from here on. The later null checks then only guard against the preference
            // being removed elsewhere.
            fontSizeDefault = getString(R.string.string_font_size_normal);
            fontNormalImg.setImageResource(R.mipmap.message_beep_select);
            fontBigImg.setImageResource(R.mipmap.message_beep_normal);
            SharedPrefsHelper.putString("com.zensatro.capdplus.fonts", getString(R.string.string_font_size_normal));
        } else {
            fontNormalImg.setImageResource(R.mipmap.message_beep_normal);
            fontBigImg.setImageResource(R.mipmap.message_beep_select);
        }
        // The back arrow is routed to onNavBackClick so it gets the same restart check as the
        // system back key.
        navBar.getBackIv().setOnClickListener(view -> onNavBackClick(view));
    }

    @OnClick({R.id.font_normal_rl, R.id.font_big_rl, R.id.font_confirm_btn})
    public void fontSizeSelect(View view) {
        switch (view.getId()) {
            // large font
            case R.id.font_big_rl:
                // The choice is persisted at once, before confirm. Leaving through the restart
                // dialog without restarting still leaves the new size stored.
                SharedPrefsHelper.putString("com.zensatro.capdplus.fonts", getString(R.string.string_font_size_big));
                fontNormalImg.setImageResource(R.mipmap.message_beep_normal);
                fontBigImg.setImageResource(R.mipmap.message_beep_select);
                break;
            // normal font
            case R.id.font_normal_rl:
                SharedPrefsHelper.putString("com.zensatro.capdplus.fonts", getString(R.string.string_font_size_normal));
                fontNormalImg.setImageResource(R.mipmap.message_beep_select);
                fontBigImg.setImageResource(R.mipmap.message_beep_normal);
                break;
            // confirm
            case R.id.font_confirm_btn:
                // No dialog appears when the stored value matches the snapshot. For example,
                // opening on normal, tapping big and then normal again stores normal, so confirm
                // does nothing. The screen stays open either way.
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
        // Same comparison as confirm, but with no change the screen closes instead of doing
        // nothing.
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
        // Only the unchanged case falls through to closeView and the default back handling. A
        // changed size keeps the screen open behind the dialog.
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
