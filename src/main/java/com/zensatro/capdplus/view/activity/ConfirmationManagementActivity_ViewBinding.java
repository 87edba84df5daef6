/*
 * Links the revisit_manage_tv TextView to the activity's field and routes clicks on it and on
 * back_ly to onViewClicked. unbind reverses both steps, and calling it a second time throws.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class ConfirmationManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfirmationManagementActivity target;

  /**
   * Kept so unbind can remove the listener. The same view is also stored in
   * target.revisitManageTv.
   */
  private View revisitManageView;

  private View backView;

  public ConfirmationManagementActivity_ViewBinding(final ConfirmationManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this ID, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.revisit_manage_tv, "field 'revisitManageTv' and method 'onViewClicked'");
    target.revisitManageTv = Utils.castView(view, R.id.revisit_manage_tv, "field 'revisitManageTv'", TextView.class);
    revisitManageView = view;
    // A DebouncingOnClickListener ignores a click that follows another too quickly, so a double
    // tap does not run onViewClicked twice. The listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_ly has no field, only a click handler, so it is kept only in backView.
    view = Utils.findRequiredView(source, R.id.back_ly, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationManagementActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revisitManageTv = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    revisitManageView.setOnClickListener(null);
    revisitManageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
