/*
 * Butter Knife view binding for SettingBirthActivity. It fills the navBar and tvBirth fields from
 * the inflated layout and routes tvBirth clicks to onViewClicked. unbind reverses all of this
 * once, and a second call throws.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class SettingBirthActivity_ViewBinding implements Unbinder {
  private SettingBirthActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewTvBirth;

  public SettingBirthActivity_ViewBinding(final SettingBirthActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    // If the id is missing from the layout, this throws, and the message includes the quoted field
    // and method names.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    viewTvBirth = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice for one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingBirthActivity target = this.target;
    // After the first unbind, target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.tvBirth = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    viewTvBirth.setOnClickListener(null);
    viewTvBirth = null;
  }
}
