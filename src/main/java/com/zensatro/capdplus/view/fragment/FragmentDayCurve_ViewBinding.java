/*
 * Binds the month label, tab strip and pager of FragmentDayCurve to their layout views by id, and
 * nulls them on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentDayCurve_ViewBinding implements Unbinder {
  private FragmentDayCurve target;

  public FragmentDayCurve_ViewBinding(FragmentDayCurve target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. A layout without
    // tv_calendar_date_curve, tl_curve_data or vp_curve_data fails here at bind time rather than
    // later.
    target.tvCalendarDateCurve = Utils.findRequiredViewAsType(source, R.id.tv_calendar_date_curve, "field 'tvCalendarDateCurve'", TextView.class);
    target.tlCurveData = Utils.findRequiredViewAsType(source, R.id.tl_curve_data, "field 'tlCurveData'", TabLayout.class);
    target.vpCurveData = Utils.findRequiredViewAsType(source, R.id.vp_curve_data, "field 'vpCurveData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentDayCurve target = this.target;
    // Guards against a second unbind. The first call sets target to null, so the next call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendarDateCurve = null;
    target.tlCurveData = null;
    target.vpCurveData = null;
  }
}
