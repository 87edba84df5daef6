/*
 * Connects the chart field of FragmentBloodPressureCurve to the view with id echart and clears it
 * again on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.echarts.EchartView;

public class FragmentBloodPressureCurve_ViewBinding implements Unbinder {
  private FragmentBloodPressureCurve target;

  public FragmentBloodPressureCurve_ViewBinding(FragmentBloodPressureCurve target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the source lacks the echart view or that view is not an
    // EchartView, so the layout and the field type must agree.
    target.bloodPressureChart = Utils.findRequiredViewAsType(source, R.id.echart, "field 'bloodPressureChart'", EchartView.class);
  }

  @Override
  public void unbind() {
    FragmentBloodPressureCurve target = this.target;
    // unbind may run only once. A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bloodPressureChart = null;
  }
}
