/*
 * Connects the urineOutputChart field of FragmentUrineOutputCurve to the chart view with id
 * urine_output_chart in its layout, and clears that field on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.echarts.EchartView;

public class FragmentUrineOutputCurve_ViewBinding implements Unbinder {
  private FragmentUrineOutputCurve target;

  public FragmentUrineOutputCurve_ViewBinding(FragmentUrineOutputCurve target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view is not an EchartView, so a mismatch fails
    // at bind time.
    target.urineOutputChart = Utils.findRequiredViewAsType(source, R.id.urine_output_chart, "field 'urineOutputChart'", EchartView.class);
  }

  @Override
  public void unbind() {
    FragmentUrineOutputCurve target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws.
    this.target = null;

    target.urineOutputChart = null;
  }
}
