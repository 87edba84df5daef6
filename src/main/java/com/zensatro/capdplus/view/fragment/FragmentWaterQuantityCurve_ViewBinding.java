/*
 * Connects the waterQuantityChart field of FragmentWaterQuantityCurve to the chart view with id
 * water_quantity_chart, and clears that field on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.echarts.EchartView;

public class FragmentWaterQuantityCurve_ViewBinding implements Unbinder {
  private FragmentWaterQuantityCurve target;

  public FragmentWaterQuantityCurve_ViewBinding(FragmentWaterQuantityCurve target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not an EchartView.
    target.waterQuantityChart = Utils.findRequiredViewAsType(source, R.id.water_quantity_chart, "field 'waterQuantityChart'", EchartView.class);
  }

  @Override
  public void unbind() {
    FragmentWaterQuantityCurve target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, any further unbind call throws.
    this.target = null;

    target.waterQuantityChart = null;
  }
}
