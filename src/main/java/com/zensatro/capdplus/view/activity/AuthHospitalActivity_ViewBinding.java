/*
 * Wires the hospital-authorization screen's views into fields of the activity and later clears
 * them. The constructor looks up each required view by id under the given root and casts it to the
 * field's type. unbind nulls the same fields and drops the target, so it works once per binding.
 * No click listeners are installed here.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class AuthHospitalActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; it becomes null after unbinding, which is what the
     * second-call check tests.
     */
    private AuthHospitalActivity target;

    public AuthHospitalActivity_ViewBinding(AuthHospitalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type; the quoted text names the field in that error.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavBar.class);
        target.scanFl = Utils.findRequiredViewAsType(source, R.id.scan_fl, "field 'scanFl'", FrameLayout.class);
        target.reviewSignRl = Utils.findRequiredViewAsType(source, R.id.review_sign_rl, "field 'reviewSignRl'", RelativeLayout.class);
        target.reviewSignIv = Utils.findRequiredViewAsType(source, R.id.review_sign_iv, "field 'reviewSignIv'", ImageView.class);
        target.reviewSignFailTv = Utils.findRequiredViewAsType(source, R.id.review_sign_fail_tv, "field 'reviewSignFailTv'", TextView.class);
        target.reviewSignStatusTv = Utils.findRequiredViewAsType(source, R.id.review_sign_status_tv, "field 'reviewSignStatusTv'", TextView.class);
        target.reviewScanBtn = Utils.findRequiredViewAsType(source, R.id.review_scan_btn, "field 'reviewScanBtn'", Button.class);
    }

    @Override
    public void unbind() {
        AuthHospitalActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.scanFl = null;
        target.reviewSignRl = null;
        target.reviewSignIv = null;
        target.reviewSignFailTv = null;
        target.reviewSignStatusTv = null;
        target.reviewScanBtn = null;
    }
}
