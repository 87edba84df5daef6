/*
 * Binds LinkHospitalFragment's five views and routes taps on iv_scan and behaviour_btn to
 * onViewClicked. The constructor looks up each required view by id. unbind nulls the fields and
 * detaches both click listeners.
 */
package com.zensatro.capdplus.view.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class LinkHospitalFragment_ViewBinding implements Unbinder {
  private LinkHospitalFragment target;

  /**
   * Kept so that unbind can remove the listener from the scan button.
   */
  private View scanButton;

  /**
   * Kept so that unbind can remove the listener from the submit button.
   */
  private View submitButton;

  /**
   * Every id must exist in source; a missing view or a wrong type makes the binding fail.
   */
  public LinkHospitalFragment_ViewBinding(final LinkHospitalFragment target, View source) {
    this.target = target;

    View view;
    target.lvHospital = Utils.findRequiredViewAsType(source, R.id.lv_hospital, "field 'lvHospital'", ListView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.authHospitalRl = Utils.findRequiredViewAsType(source, R.id.auth_hospital_rl, "field 'authHospitalRl'", RelativeLayout.class);
    target.associatedHospitalCv = Utils.findRequiredViewAsType(source, R.id.associated_hospital_cv, "field 'associatedHospitalCv'", CardView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanButton = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly. Both buttons call
    // the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.behaviour_btn, "method 'onViewClicked'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkHospitalFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHospital = null;
    target.tipTv = null;
    target.authHospitalRl = null;
    target.associatedHospitalCv = null;
    target.etInputCode = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // fragment.
    scanButton.setOnClickListener(null);
    scanButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
