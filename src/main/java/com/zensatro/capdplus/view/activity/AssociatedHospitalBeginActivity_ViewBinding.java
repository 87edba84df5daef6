/*
 * Binds the three choice texts of the begin screen. Each is looked up as a required view, cast to
 * TextView into the activity's field, and given a debouncing listener that forwards to
 * onViewClicked. onViewClicked then picks the scan, code or skip path by view id. The same three
 * views are kept in this object's fields so unbind can detach their listeners.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class AssociatedHospitalBeginActivity_ViewBinding implements Unbinder {
  private AssociatedHospitalBeginActivity target;

  private View scanView;

  private View associatedCodeView;

  private View notAssociatedView;

  public AssociatedHospitalBeginActivity_ViewBinding(final AssociatedHospitalBeginActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, with the description naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    // castView checks the found view is a TextView before it is stored. A mismatched layout type
    // fails here rather than on first use.
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    scanView = view;
    // The debouncing listener lets a burst of rapid taps through as a single click, so one tap
    // does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_associated_code, "field 'tvAssociatedCode' and method 'onViewClicked'");
    target.tvAssociatedCode = Utils.castView(view, R.id.tv_associated_code, "field 'tvAssociatedCode'", TextView.class);
    associatedCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_associated, "field 'tvNotAssociated' and method 'onViewClicked'");
    target.tvNotAssociated = Utils.castView(view, R.id.tv_not_associated, "field 'tvNotAssociated'", TextView.class);
    notAssociatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssociatedHospitalBeginActivity target = this.target;
    // Because target is cleared before anything else, calling unbind twice throws instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.tvAssociatedCode = null;
    target.tvNotAssociated = null;

    // Each listener is removed before its reference is dropped. The layout views may outlive this
    // binding, and they no longer call into the activity.
    scanView.setOnClickListener(null);
    scanView = null;
    associatedCodeView.setOnClickListener(null);
    associatedCodeView = null;
    notAssociatedView.setOnClickListener(null);
    notAssociatedView = null;
  }
}
