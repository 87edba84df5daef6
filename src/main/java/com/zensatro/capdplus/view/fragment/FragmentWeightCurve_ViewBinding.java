/*
 * Binds FragmentWeightCurve's weightChart to the weight_chart view, and clears the binding on
 * unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.echarts.EchartView;

public class FragmentWeightCurve_ViewBinding implements Unbinder {
  private FragmentWeightCurve target;

  public FragmentWeightCurve_ViewBinding(FragmentWeightCurve target, View source) {
    this.target = target;

    // Looks up weight_chart in source and casts it to EchartView; the lookup fails if the layout
    // lacks it.
    target.weightChart = Utils.findRequiredViewAsType(source, R.id.weight_chart, "field 'weightChart'", EchartView.class);
  }

  @Override
  public void unbind() {
    FragmentWeightCurve target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weightChart = null;
  }
}
