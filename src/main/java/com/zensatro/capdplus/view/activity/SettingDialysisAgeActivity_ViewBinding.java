/*
 * Butter Knife view binding for SettingDialysisAgeActivity. It fills navBar and tvDialysisAge from
 * the layout and sends taps on tvDialysisAge to onViewClicked. unbind clears the fields and the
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

public class SettingDialysisAgeActivity_ViewBinding implements Unbinder {
  private SettingDialysisAgeActivity target;

  /**
   * Held so unbind can take the click listener off this view.
   */
  private View viewTvDialysisAge;

  public SettingDialysisAgeActivity_ViewBinding(final SettingDialysisAgeActivity target,
      View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    // A missing view throws here, and the quoted names identify the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_dialysis_age, "field 'tvDialysisAge' and method 'onViewClicked'");
    target.tvDialysisAge = Utils.castView(view, R.id.tv_dialysis_age, "field 'tvDialysisAge'", TextView.class);
    viewTvDialysisAge = view;
    // Butter Knife's debouncing listener ignores quick repeat taps, so the date picker is not
    // opened twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingDialysisAgeActivity target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.tvDialysisAge = null;

    // Removing the listener releases the activity reference held by the anonymous listener.
    viewTvDialysisAge.setOnClickListener(null);
    viewTvDialysisAge = null;
  }
}
