/*
 * Binds rlAddPlanNum in DialysisPlanAddActivity and sends its clicks to the no-argument
 * onViewClicked; unbind clears both the field and the listener.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class DialysisPlanAddActivity_ViewBinding implements Unbinder {
  private DialysisPlanAddActivity target;

  private View rlAddPlanNumView;

  public DialysisPlanAddActivity_ViewBinding(DialysisPlanAddActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view, or one that is not a RelativeLayout, throws.
    view = Utils.findRequiredView(source, R.id.rl_add_plan_num, "field 'rlAddPlanNum' and method 'onViewClicked'");
    target.rlAddPlanNum = Utils.castView(view, R.id.rl_add_plan_num, "field 'rlAddPlanNum'", RelativeLayout.class);
    // Kept so unbind can remove the listener.
    rlAddPlanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialysisPlanAddActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddPlanNum = null;

    rlAddPlanNumView.setOnClickListener(null);
    rlAddPlanNumView = null;
  }
}
