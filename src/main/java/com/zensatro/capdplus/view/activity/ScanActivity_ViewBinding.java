/*
 * Binds ScanActivity's annotated view fields to views in the inflated layout and wires the result
 * button to scanBtn. The constructor looks up each view by id and fails with the given description
 * if a required one is missing. unbind reverses this, so the activity no longer holds the views.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View reviewScanBtnView;

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    target.scanFl = Utils.findRequiredViewAsType(source, R.id.scan_fl, "field 'scanFl'", FrameLayout.class);
    target.reviewSignRl = Utils.findRequiredViewAsType(source, R.id.review_sign_rl, "field 'reviewSignRl'", RelativeLayout.class);
    target.reviewSignIv = Utils.findRequiredViewAsType(source, R.id.review_sign_iv, "field 'reviewSignIv'", ImageView.class);
    target.reviewSignFailTv = Utils.findRequiredViewAsType(source, R.id.review_sign_fail_tv, "field 'reviewSignFailTv'", TextView.class);
    target.reviewSignStatusTv = Utils.findRequiredViewAsType(source, R.id.review_sign_status_tv, "field 'reviewSignStatusTv'", TextView.class);
    // Looked up once and used both for the field and for the click handler, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.review_scan_btn, "field 'reviewScanBtn' and method 'scanBtn'");
    target.reviewScanBtn = Utils.castView(view, R.id.review_scan_btn, "field 'reviewScanBtn'", Button.class);
    reviewScanBtnView = view;
    // DebouncingOnClickListener ignores taps that come in rapid succession, so a quick double tap
    // does not call scanBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.scanFl = null;
    target.reviewSignRl = null;
    target.reviewSignIv = null;
    target.reviewSignFailTv = null;
    target.reviewSignStatusTv = null;
    target.reviewScanBtn = null;

    reviewScanBtnView.setOnClickListener(null);
    reviewScanBtnView = null;
  }
}
