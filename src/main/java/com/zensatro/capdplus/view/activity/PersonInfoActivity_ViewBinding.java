/*
 * Connects PersonInfoActivity's annotated fields and its updateInfo handler to the inflated views.
 * Each field is looked up by id in the source view, and four views get a DebouncingOnClickListener
 * that forwards to updateInfo. Every lookup is required, so both layouts must contain each id used
 * here. unbind clears the fields and the listeners, and may be called only once.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private PersonInfoActivity target;

  /**
   * The click views are kept only so unbind can detach their listeners.
   */
  private View viewPhone;

  private View viewSubmit;

  private View viewSex;

  private View viewPosition;

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    // rly_phone is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.rly_phone, "field 'phoneTv' and method 'updateInfo'");
    target.phoneTv = Utils.castView(view, R.id.rly_phone, "field 'phoneTv'", TextView.class);
    viewPhone = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateInfo(v);
      }
    });
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTv'", TextView.class);
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'roleTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.roleStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_role_status, "field 'roleStatusTv'", TextView.class);
    target.roleStatusRly = Utils.findRequiredViewAsType(source, R.id.rly_role_status, "field 'roleStatusRly'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'updateInfo'");
    target.submitTv = Utils.castView(view, R.id.tv_submit, "field 'submitTv'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateInfo(v);
      }
    });
    // rly_sex and rly_position are click targets only, with no field.
    view = Utils.findRequiredView(source, R.id.rly_sex, "method 'updateInfo'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_position, "method 'updateInfo'");
    viewPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateInfo(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated call fails at the check above.
    this.target = null;

    target.nameTv = null;
    target.sexTv = null;
    target.phoneTv = null;
    target.locationTv = null;
    target.roleTv = null;
    target.line = null;
    target.roleStatusTv = null;
    target.roleStatusRly = null;
    target.submitTv = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewPosition.setOnClickListener(null);
    viewPosition = null;
  }
}
