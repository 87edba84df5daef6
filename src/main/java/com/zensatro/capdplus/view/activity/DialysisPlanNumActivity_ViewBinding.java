/*
 * Connects DialysisPlanNumActivity to its inflated layout. The constructor looks up the six plan
 * rows and six number images in the given source view, stores them in the activity's fields and
 * routes clicks on every row to onViewClicked. The row views are also kept here so unbind can
 * detach their listeners. unbind clears the activity's fields and the listeners, and a second call
 * throws IllegalStateException.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class DialysisPlanNumActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DialysisPlanNumActivity target;

  /**
   * Row views are held only so that unbind can remove the click listeners installed on them.
   */
  private View rlPlanFirstView;

  private View rlPlanSecondView;

  private View rlPlanThreeView;

  private View rlPlanFourView;

  private View rlPlanFiveView;

  private View rlPlanSixView;

  public DialysisPlanNumActivity_ViewBinding(DialysisPlanNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, using the description string in
    // its message, so a layout missing any of these ids stops construction here.
    view = Utils.findRequiredView(source, R.id.rl_plan_first, "field 'rlPlanFirst' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before it is assigned, again naming
    // the field in any error.
    target.rlPlanFirst = Utils.castView(view, R.id.rl_plan_first, "field 'rlPlanFirst'", RelativeLayout.class);
    rlPlanFirstView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. doClick forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plan_second, "field 'rlPlanSecond' and method 'onViewClicked'");
    target.rlPlanSecond = Utils.castView(view, R.id.rl_plan_second, "field 'rlPlanSecond'", RelativeLayout.class);
    rlPlanSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plan_three, "field 'rlPlanThree' and method 'onViewClicked'");
    target.rlPlanThree = Utils.castView(view, R.id.rl_plan_three, "field 'rlPlanThree'", RelativeLayout.class);
    rlPlanThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plan_four, "field 'rlPlanFour' and method 'onViewClicked'");
    target.rlPlanFour = Utils.castView(view, R.id.rl_plan_four, "field 'rlPlanFour'", RelativeLayout.class);
    rlPlanFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plan_five, "field 'rlPlanFive' and method 'onViewClicked'");
    target.rlPlanFive = Utils.castView(view, R.id.rl_plan_five, "field 'rlPlanFive'", RelativeLayout.class);
    rlPlanFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plan_six, "field 'rlPlanSix' and method 'onViewClicked'");
    target.rlPlanSix = Utils.castView(view, R.id.rl_plan_six, "field 'rlPlanSix'", RelativeLayout.class);
    rlPlanSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The number images take no listener, so they are looked up and cast in one call and not kept
    // here.
    target.ivNumOne = Utils.findRequiredViewAsType(source, R.id.iv_num_One, "field 'ivNumOne'", ImageView.class);
    target.ivNumTwo = Utils.findRequiredViewAsType(source, R.id.iv_num_Two, "field 'ivNumTwo'", ImageView.class);
    target.ivNumThree = Utils.findRequiredViewAsType(source, R.id.iv_num_three, "field 'ivNumThree'", ImageView.class);
    target.ivNumFour = Utils.findRequiredViewAsType(source, R.id.iv_num_four, "field 'ivNumFour'", ImageView.class);
    target.ivNumFive = Utils.findRequiredViewAsType(source, R.id.iv_num_five, "field 'ivNumFive'", ImageView.class);
    target.ivNumSix = Utils.findRequiredViewAsType(source, R.id.iv_num_six, "field 'ivNumSix'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the rest of the method reach the activity
    // while the field already marks the binding as cleared.
    DialysisPlanNumActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's references drops its hold on the view hierarchy once the layout is
    // torn down.
    target.rlPlanFirst = null;
    target.rlPlanSecond = null;
    target.rlPlanThree = null;
    target.rlPlanFour = null;
    target.rlPlanFive = null;
    target.rlPlanSix = null;
    target.ivNumOne = null;
    target.ivNumTwo = null;
    target.ivNumThree = null;
    target.ivNumFour = null;
    target.ivNumFive = null;
    target.ivNumSix = null;

    // The listeners capture the activity, so removing them breaks the link from each row view back
    // to it before the stored views are released.
    rlPlanFirstView.setOnClickListener(null);
    rlPlanFirstView = null;
    rlPlanSecondView.setOnClickListener(null);
    rlPlanSecondView = null;
    rlPlanThreeView.setOnClickListener(null);
    rlPlanThreeView = null;
    rlPlanFourView.setOnClickListener(null);
    rlPlanFourView = null;
    rlPlanFiveView.setOnClickListener(null);
    rlPlanFiveView = null;
    rlPlanSixView.setOnClickListener(null);
    rlPlanSixView = null;
  }
}
