/*
 * Connects MonthChartActivity to its layout: the back button and the two tab text views are stored
 * into its fields, and these plus the share view send clicks to onViewClicked, which tells them
 * apart by view id. unbind clears the fields and removes the listeners once; a second call throws
 * because the target is already null.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MonthChartActivity_ViewBinding implements Unbinder {
  private MonthChartActivity target;

  private View backView;

  private View listTabView;

  private View curveTabView;

  /**
   * The share view has no field in the activity; it is kept only so unbind can remove its
   * listener.
   */
  private View shareView;

  public MonthChartActivity_ViewBinding(final MonthChartActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click; castView then checks the type and fails with
    // the quoted description if it is wrong.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Drops a second click that arrives before the first is handled, so a double tap cannot queue
    // two fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tvList' and method 'onViewClicked'");
    target.tvList = Utils.castView(view, R.id.tv_list, "field 'tvList'", TextView.class);
    listTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_curve, "field 'tvCurve' and method 'onViewClicked'");
    target.tvCurve = Utils.castView(view, R.id.tv_curve, "field 'tvCurve'", TextView.class);
    curveTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MonthChartActivity target = this.target;
    // target is nulled before clearing anything, which makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvList = null;
    target.tvCurve = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    backView.setOnClickListener(null);
    backView = null;
    listTabView.setOnClickListener(null);
    listTabView = null;
    curveTabView.setOnClickListener(null);
    curveTabView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
