/*
 * Butter Knife view binding for FragmentDialysisDataCurve: the constructor finds the required
 * chart view in the source view and stores it in the fragment's field, and unbind clears that
 * field.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.echarts.EchartView;

public class FragmentDialysisDataCurve_ViewBinding implements Unbinder {
  private FragmentDialysisDataCurve target;

  public FragmentDialysisDataCurve_ViewBinding(FragmentDialysisDataCurve target, View source) {
    this.target = target;

    target.dialysisDataChart = Utils.findRequiredViewAsType(source, R.id.dialysis_data_chart, "field 'dialysisDataChart'", EchartView.class);
  }

  @Override
  public void unbind() {
    FragmentDialysisDataCurve target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialysisDataChart = null;
  }
}
