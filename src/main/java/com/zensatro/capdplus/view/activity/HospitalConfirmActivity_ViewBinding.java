/*
 * Binds HospitalConfirmActivity's annotated fields to its views and routes the confirm button's
 * clicks to onViewClicked. The constructor fills the fields and attaches the listener. unbind
 * reverses both steps and may run only once per binding.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class HospitalConfirmActivity_ViewBinding implements Unbinder {
  private HospitalConfirmActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's fields have been
   * nulled.
   */
  private View btnAssociatedConfirmView;

  public HospitalConfirmActivity_ViewBinding(final HospitalConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.ivAssociatedIkon = Utils.findRequiredViewAsType(source, R.id.iv_associated_ikon, "field 'ivAssociatedIkon'", ImageView.class);
    target.tvAssociatedStatus = Utils.findRequiredViewAsType(source, R.id.tv_associated_status, "field 'tvAssociatedStatus'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_associated_confirm, "field 'btnAssociatedConfirm' and method 'onViewClicked'");
    target.btnAssociatedConfirm = Utils.castView(view, R.id.btn_associated_confirm, "field 'btnAssociatedConfirm'", Button.class);
    btnAssociatedConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavBar.class);
  }

  @Override
  public void unbind() {
    HospitalConfirmActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalName = null;
    target.ivAssociatedIkon = null;
    target.tvAssociatedStatus = null;
    target.btnAssociatedConfirm = null;
    target.navBar = null;

    // Detaching the listener stops a later click from reaching the released activity.
    btnAssociatedConfirmView.setOnClickListener(null);
    btnAssociatedConfirmView = null;
  }
}
