/*
 * Butter Knife view binding for SettingEmailActivity. It binds navBar, etEmail and ivDelete from
 * the layout, and only ivDelete gets a click listener, which calls the no-argument onViewClicked.
 * unbind clears all three fields and that listener, and a second call throws.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class SettingEmailActivity_ViewBinding implements Unbinder {
  private SettingEmailActivity target;

  /**
   * Only the delete icon has a listener, so it is the only view kept for unbind.
   */
  private View viewIvDelete;

  public SettingEmailActivity_ViewBinding(final SettingEmailActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    // etEmail is bound without a listener; typing is read directly by the save handler.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // Debouncing keeps one quick burst of taps to a single clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingEmailActivity target = this.target;
    // Throws on a repeat unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.etEmail = null;
    target.ivDelete = null;

    // Removing the listener stops the icon from holding the activity through the anonymous class.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
