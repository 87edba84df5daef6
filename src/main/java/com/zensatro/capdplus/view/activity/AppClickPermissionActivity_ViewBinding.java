/*
 * Binds the activity's required textView on construction and clears it on unbind. The target
 * reference is nulled before the field, so a second unbind throws IllegalStateException instead of
 * running twice.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppClickPermissionActivity_ViewBinding implements Unbinder {
  private AppClickPermissionActivity target;

  public AppClickPermissionActivity_ViewBinding(AppClickPermissionActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AppClickPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
