/*
 * Thin helpers that show an activity's own loading indicator and set the transition animations
 * after an activity change.
 */
package com.zensatro.capdplus.callback;

import android.app.Activity;

import com.calmeto.base.BaseActivity;

/**
 * 页面切换辅助.
 */
public class AppUtils {

    /** 显示页面自带的加载框(由 hideProgress 关闭); 动画资源为 0 表示默认样式 */
    public static void showProgressDialog(BaseActivity<?, ?> activity, int enterAnim, int exitAnim) {
        activity.showLoading();
    }

    /** 关闭当前页后重设页面切换动画, 0 表示无动画 */
    public static void reset(Activity activity, int enterAnim, int exitAnim) {
        // Takes effect only when run right after finish or startActivity. Passing 0 for both means
        // no animation.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
