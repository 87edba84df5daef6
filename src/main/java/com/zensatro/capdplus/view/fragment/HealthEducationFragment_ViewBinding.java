/*
 * Binds HealthEducationFragment's radio button, radio group and date label to their views, and
 * nulls them on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class HealthEducationFragment_ViewBinding implements Unbinder {
  private HealthEducationFragment target;

  /**
   * Each lookup needs the id in source and checks the view's type; the fields must be set before
   * initView reads them.
   */
  public HealthEducationFragment_ViewBinding(HealthEducationFragment target, View source) {
    this.target = target;

    target.healthRb = Utils.findRequiredViewAsType(source, R.id.radio_health, "field 'healthRb'", RadioButton.class);
    target.healthPaperRg = Utils.findRequiredViewAsType(source, R.id.rb_health_paper, "field 'healthPaperRg'", RadioGroup.class);
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'tvTodayDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthEducationFragment target = this.target;
    // Guards against a second unbind; the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthRb = null;
    target.healthPaperRg = null;
    target.tvTodayDate = null;
  }
}
