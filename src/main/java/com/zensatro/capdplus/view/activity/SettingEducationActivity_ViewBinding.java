/*
 * Butter Knife view binding for SettingEducationActivity. It binds navBar and tvEducation from the
 * layout and routes taps on tvEducation to onViewClicked. unbind nulls both fields and removes the
 * listener, and it may run only once.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class SettingEducationActivity_ViewBinding implements Unbinder {
  private SettingEducationActivity target;

  /**
   * Kept so the click listener can be detached in unbind.
   */
  private View viewTvEducation;

  public SettingEducationActivity_ViewBinding(final SettingEducationActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    // The lookup throws if the layout has no such id, naming the field and method in the error
    // text.
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    viewTvEducation = view;
    // Debounced, so fast repeat taps do not open the option picker again while one tap is being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingEducationActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.tvEducation = null;

    // Clearing the listener drops the reference to the activity captured when binding.
    viewTvEducation.setOnClickListener(null);
    viewTvEducation = null;
  }
}
