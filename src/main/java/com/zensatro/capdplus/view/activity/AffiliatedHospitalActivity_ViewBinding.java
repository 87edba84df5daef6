/*
 * Binds linkHospitalTv into AffiliatedHospitalActivity and sends clicks on it and on iv_back to
 * onViewClicked through debouncing listeners. unbind clears the field and both listeners, and
 * throws on a second call.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class AffiliatedHospitalActivity_ViewBinding implements Unbinder {
  private AffiliatedHospitalActivity target;

  /**
   * iv_back has no activity field, so these references are the only way unbind can reach the two
   * views to remove their listeners.
   */
  private View view2131297302;
  private View view2131296695;

  public AffiliatedHospitalActivity_ViewBinding(final AffiliatedHospitalActivity target,
      View source) {
    this .target = target;

    View view;
    // Found once because the view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.linkHospitalTv, "field 'linkHospitalTv' and method 'onViewClicked'");
    target.linkHospitalTv = Utils.castView(view, R.id.linkHospitalTv, "field 'linkHospitalTv'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AffiliatedHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks the bindings as cleared for the check above.
    this.target = null;

    target.linkHospitalTv = null;

    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
  }
}
