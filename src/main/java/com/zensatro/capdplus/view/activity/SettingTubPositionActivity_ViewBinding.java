/*
 * Looks up the nav bar and the two position options in the source view and stores them in
 * SettingTubPositionActivity's fields. Each option gets its own debouncing listener, and both
 * listeners forward the clicked view to the single onViewClicked(View) handler. unbind clears the
 * fields and both listeners, and throws if it is called a second time.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class SettingTubPositionActivity_ViewBinding implements Unbinder {
  private SettingTubPositionActivity target;

  private View tvLeftView;

  private View tvRightView;

  /**
   * The view variable is reused for both options. Each one is also saved in its own field, so
   * unbind can detach its listener.
   */
  public SettingTubPositionActivity_ViewBinding(SettingTubPositionActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is passed on, so the handler can tell left from right by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingTubPositionActivity target = this.target;
    // target is nulled on the first call, which makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.tvLeft = null;
    target.tvRight = null;

    // The listeners are removed from the saved views, because the activity's own tvLeft and
    // tvRight fields were nulled just above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
