/*
 * Connects MyDeviceActivity to its layout: the device and plan tabs are stored into its fields,
 * and these plus the back button send clicks to onViewClicked through debouncing listeners. unbind
 * clears the fields and removes the listeners once; a second call throws because the target is
 * already null.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  private View deviceTabView;

  private View planTimeTabView;

  private View backView;

  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click; castView fails with the quoted description
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.devic_tv, "field 'deviceTv' and method 'onViewClicked'");
    target.deviceTv = Utils.castView(view, R.id.devic_tv, "field 'deviceTv'", TextView.class);
    deviceTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_time_tv, "field 'planTimeTv' and method 'onViewClicked'");
    target.planTimeTv = Utils.castView(view, R.id.plan_time_tv, "field 'planTimeTv'", TextView.class);
    planTimeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field in the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyDeviceActivity target = this.target;
    // target is nulled first, which makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceTv = null;
    target.planTimeTv = null;

    // Removing the listeners stops the tabs and back button from holding the activity.
    deviceTabView.setOnClickListener(null);
    deviceTabView = null;
    planTimeTabView.setOnClickListener(null);
    planTimeTabView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
