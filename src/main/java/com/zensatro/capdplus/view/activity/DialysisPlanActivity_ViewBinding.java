/*
 * Connects DialysisPlanActivity's view fields to the views in its layout and sends clicks on
 * rl_total_num and btn_add_plan to onViewClicked. The constructor finds each field by id in
 * source. unbind later clears those fields and removes both click listeners, which is why the two
 * View fields keep the clickable views.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class DialysisPlanActivity_ViewBinding implements Unbinder {
  private DialysisPlanActivity target;

  private View rlTotalNumView;
  private View btnAddPlanView;

  /**
   * Every lookup is required: a missing id or a view of another type throws, with the field named
   * in the message.
   */
  public DialysisPlanActivity_ViewBinding(DialysisPlanActivity target, View source) {
    this.target = target;

    View view;
    target.ivEmptyDialysisPlan = Utils.findRequiredViewAsType(source, R.id.iv_empty_dialysis_plan, "field 'ivEmptyDialysisPlan'", ImageView.class);
    target.tvEmptyDialysisPlan = Utils.findRequiredViewAsType(source, R.id.tv_empty_dialysis_plan, "field 'tvEmptyDialysisPlan'", TextView.class);
    target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tvWeekday'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    // Found once as a plain View because it serves both the typed field below and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_total_num, "field 'rlTotalNum' and method 'onViewClicked'");
    target.rlTotalNum = Utils.castView(view, R.id.rl_total_num, "field 'rlTotalNum'", RelativeLayout.class);
    rlTotalNumView = view;
    // DebouncingOnClickListener ignores a repeat click arriving right after the first, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvDialysisPlan = Utils.findRequiredViewAsType(source, R.id.lv_dialysis_plan, "field 'lvDialysisPlan'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_plan, "field 'btnAddPlan' and method 'onViewClicked'");
    target.btnAddPlan = Utils.castView(view, R.id.btn_add_plan, "field 'btnAddPlan'", Button.class);
    btnAddPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialysisPlanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyDialysisPlan = null;
    target.tvEmptyDialysisPlan = null;
    target.tvWeekday = null;
    target.tvTotalNum = null;
    target.rlTotalNum = null;
    target.lvDialysisPlan = null;
    target.btnAddPlan = null;
    target.ivNum = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    rlTotalNumView.setOnClickListener(null);
    rlTotalNumView = null;
    btnAddPlanView.setOnClickListener(null);
    btnAddPlanView = null;
  }
}
