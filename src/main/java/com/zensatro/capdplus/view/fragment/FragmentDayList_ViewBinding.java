/*
 * Binds the label, tabs, pager and both arrow images of FragmentDayList by id, and routes arrow
 * clicks to FragmentDayList.onClick through debouncing listeners. unbind removes those listeners
 * and nulls every bound field.
 */
package com.zensatro.capdplus.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentDayList_ViewBinding implements Unbinder {
  private FragmentDayList target;

  /**
   * The arrow views are kept here so unbind can detach their click listeners after the target's
   * fields have been nulled.
   */
  private View calendarLeftView;

  private View calendarRightView;

  public FragmentDayList_ViewBinding(final FragmentDayList target, View source) {
    this.target = target;

    View view;
    target.tvCalendarDate = Utils.findRequiredViewAsType(source, R.id.tv_calendar_date, "field 'tvCalendarDate'", TextView.class);
    target.tlData = Utils.findRequiredViewAsType(source, R.id.tl_data, "field 'tlData'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    // findRequiredView fails when the view is missing. castView then checks that it is an
    // ImageView before the view is stored.
    view = Utils.findRequiredView(source, R.id.iv_calendar_left, "field 'ivCalendarLeft' and method 'onClick'");
    target.ivCalendarLeft = Utils.castView(view, R.id.iv_calendar_left, "field 'ivCalendarLeft'", ImageView.class);
    calendarLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps instead of passing each one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_right, "field 'ivCalendarRight' and method 'onClick'");
    target.ivCalendarRight = Utils.castView(view, R.id.iv_calendar_right, "field 'ivCalendarRight'", ImageView.class);
    calendarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDayList target = this.target;
    // A second unbind throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendarDate = null;
    target.tlData = null;
    target.vpData = null;
    target.ivCalendarLeft = null;
    target.ivCalendarRight = null;

    // The listeners are removed from the views, so the views no longer call into the fragment
    // after unbinding.
    calendarLeftView.setOnClickListener(null);
    calendarLeftView = null;
    calendarRightView.setOnClickListener(null);
    calendarRightView = null;
  }
}
