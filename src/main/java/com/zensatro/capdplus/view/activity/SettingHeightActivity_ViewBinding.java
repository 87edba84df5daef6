/*
 * Looks up the nav bar, height field and delete icon in the source view and stores them in
 * SettingHeightActivity's fields. It also puts a debouncing click listener on the delete icon that
 * calls onViewClicked. unbind undoes both, and it can succeed only once per binding.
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

public class SettingHeightActivity_ViewBinding implements Unbinder {
  private SettingHeightActivity target;

  private View ivDeleteView;

  public SettingHeightActivity_ViewBinding(SettingHeightActivity target, View source) {
    this.target = target;

    // Each description string names the field or method, for the error raised when a required id
    // is missing or has the wrong view type.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The icon is kept here so unbind can still remove its listener after the activity's ivDelete
    // field has been nulled.
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingHeightActivity target = this.target;
    // target is nulled below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.etHeight = null;
    target.ivDelete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
