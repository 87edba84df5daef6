/*
 * Binds AboutCapdActivity's views from the given root view and routes clicks on three views to its
 * onViewClicked, each through a debouncing listener. The constructor must run before the activity
 * reads those fields. unbind clears the fields and listeners and is allowed only once.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.textview.HanSansCNRegularTextView;

public class AboutCapdActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
     * cleared.
     */
    private AboutCapdActivity target;

    /**
     * These hold the click sources so unbind can remove their listeners; the textView17 and logout
     * views have no activity field, so these are the only references to them.
     */
    private View view2131296350;
    private View view2131296445;
    private View view2131296292;

    public AboutCapdActivity_ViewBinding(final AboutCapdActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description if the id is missing from the layout
        // or the view has another type.
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", HanSansCNRegularTextView.class);
        // The check button is both a field and a click source, so it is found once, then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.btn_check_version, "field 'btnCheckVersion' and method 'onViewClicked'");
        target.btnCheckVersion = Utils.castView(view, R.id.btn_check_version, "field 'btnCheckVersion'", TextView.class);
        view2131296350 = view;
        // The debouncing listener drops a rapid second tap, so a double tap does not start two
        // version checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersionLatest = Utils.findRequiredViewAsType(source, R.id.tv_version_latest, "field 'tvVersionLatest'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView17, "method 'onViewClicked'");
        view2131296445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'onViewClicked'");
        view2131296292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutCapdActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppVersion = null;
        target.btnCheckVersion = null;
        target.tvVersionLatest = null;

        // Detaching the listeners stops the views from holding references back to the activity.
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
        view2131296292.setOnClickListener(null);
        view2131296292 = null;
    }
}
