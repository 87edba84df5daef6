/*
 * Binds HealthFragment's recycler view, empty card and refresh layout, and clears them on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    // All three ids must be present in source with the expected types; initView uses them right
    // after binding.
    target.educationRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_recycler_view, "field 'educationRecyclerView'", RecyclerView.class);
    target.cvEmptyEducation = Utils.findRequiredViewAsType(source, R.id.cv_empty_education, "field 'cvEmptyEducation'", CardView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // unbind may be called once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationRecyclerView = null;
    target.cvEmptyEducation = null;
    target.mSwipeRefreshLayout = null;
  }
}
