/*
 * Looks up CapdFragment's three views by id in the given root and assigns them to the fragment's
 * fields; no click listeners are attached. unbind nulls those fields and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class CapdFragment_ViewBinding implements Unbinder {
  private CapdFragment target;

  public CapdFragment_ViewBinding(CapdFragment target, View source) {
    this.target = target;

    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rgDiary = Utils.findRequiredViewAsType(source, R.id.rg_diary, "field 'rgDiary'", RadioGroup.class);
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'tvTodayDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CapdFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbToday = null;
    target.rgDiary = null;
    target.tvTodayDate = null;
  }
}
