/*
 * Wires the font screen. It looks up the two size images and the nav bar into the activity's
 * fields. It also attaches debouncing click listeners to the normal row, the big row and the
 * confirm button, all forwarding to fontSizeSelect, which tells them apart by view id. The three
 * clickable views are kept in fields so unbind can detach their listeners and drop the references.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class AppFontSetActivity_ViewBinding implements Unbinder {
  private AppFontSetActivity target;

  private View fontNormalView;

  private View fontBigView;

  private View fontConfirmView;

  public AppFontSetActivity_ViewBinding(final AppFontSetActivity target, View source) {
    this.target = target;

    View view;
    target.fontBigImg = Utils.findRequiredViewAsType(source, R.id.font_big_img, "field 'fontBigImg'", ImageView.class);
    target.fontNormalImg = Utils.findRequiredViewAsType(source, R.id.font_normal_img, "field 'fontNormalImg'", ImageView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nb_bar, "field 'navBar'", NavBar.class);
    // The rows are looked up as plain views, because the activity keeps no field for them and only
    // needs their clicks. A missing id fails here at bind time, with this description in the
    // error.
    view = Utils.findRequiredView(source, R.id.font_normal_rl, "method 'fontSizeSelect'");
    fontNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fontSizeSelect(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_big_rl, "method 'fontSizeSelect'");
    fontBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fontSizeSelect(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_confirm_btn, "method 'fontSizeSelect'");
    fontConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fontSizeSelect(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppFontSetActivity target = this.target;
    // Nulling target before clearing makes unbind single-use: a second call hits the null check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fontBigImg = null;
    target.fontNormalImg = null;
    target.navBar = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    fontNormalView.setOnClickListener(null);
    fontNormalView = null;
    fontBigView.setOnClickListener(null);
    fontBigView = null;
    fontConfirmView.setOnClickListener(null);
    fontConfirmView = null;
  }
}
