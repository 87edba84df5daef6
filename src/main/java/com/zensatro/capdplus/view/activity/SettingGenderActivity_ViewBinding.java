/*
 * Butter Knife view binding for SettingGenderActivity. It binds navBar and the three option
 * TextViews, and gives each option a debouncing listener that calls onViewClicked with the tapped
 * view. onViewClicked then picks the branch by view id. unbind clears the four fields and the
 * three listeners, and it may run only once.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class SettingGenderActivity_ViewBinding implements Unbinder {
  private SettingGenderActivity target;

  /**
   * One field per clickable option is kept so that unbind can remove each listener.
   */
  private View viewTvUnknown;

  private View viewTvMan;

  private View viewTvWoman;

  public SettingGenderActivity_ViewBinding(final SettingGenderActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    // Every lookup throws if its id is missing from the layout, and the message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.tv_unknown, "field 'tvUnknown' and method 'onViewClicked'");
    target.tvUnknown = Utils.castView(view, R.id.tv_unknown, "field 'tvUnknown'", TextView.class);
    viewTvUnknown = view;
    // All three listeners forward the tapped view, so the activity's switch on the view id can
    // tell the options apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The local view variable is reused for each option, so its reference is saved in the matching
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    viewTvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onViewClicked'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    viewTvWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingGenderActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.tvUnknown = null;
    target.tvMan = null;
    target.tvWoman = null;

    // Each listener is removed so none of the option views keeps the activity reachable.
    viewTvUnknown.setOnClickListener(null);
    viewTvUnknown = null;
    viewTvMan.setOnClickListener(null);
    viewTvMan = null;
    viewTvWoman.setOnClickListener(null);
    viewTvWoman = null;
  }
}
