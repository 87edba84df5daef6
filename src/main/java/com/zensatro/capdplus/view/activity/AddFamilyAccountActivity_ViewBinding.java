/*
 * Looks up every view AddFamilyAccountActivity declares and assigns each to its field. It then
 * attaches debouncing click listeners to the send-code and add buttons, both calling
 * onViewClicked. It must run before initView registers the radio listeners. unbind nulls every
 * field, removes both listeners, and throws if called twice.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class AddFamilyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is what the second-call check tests.
   */
  private AddFamilyAccountActivity target;

  /**
   * Kept only so unbind can detach the two click listeners.
   */
  private View view2131296363;
  private View view2131296337;

  public AddFamilyAccountActivity_ViewBinding(final AddFamilyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has another type.
    target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.et_family_name, "field 'etFamilyName'", EditText.class);
    target.rbChildren = Utils.findRequiredViewAsType(source, R.id.rb_children, "field 'rbChildren'", RadioButton.class);
    target.rbParents = Utils.findRequiredViewAsType(source, R.id.rb_parents, "field 'rbParents'", RadioButton.class);
    target.rgOne = Utils.findRequiredViewAsType(source, R.id.rg_one, "field 'rgOne'", RadioGroup.class);
    target.rbPartner = Utils.findRequiredViewAsType(source, R.id.rb_partner, "field 'rbPartner'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rgTwo = Utils.findRequiredViewAsType(source, R.id.rg_two, "field 'rgTwo'", RadioGroup.class);
    target.etFamilyPhone = Utils.findRequiredViewAsType(source, R.id.et_family_phone, "field 'etFamilyPhone'", EditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    // The send-code view is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    view2131296363 = view;
    // Debouncing drops a quick second tap, which would otherwise restart the countdown and request
    // another code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_account, "field 'btnAddAccount' and method 'onViewClicked'");
    target.btnAddAccount = Utils.castView(view, R.id.btn_add_account, "field 'btnAddAccount'", Button.class);
    view2131296337 = view;
    // The add button is debounced the same way, so one tap starts one code check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.etFamilyName = null;
    target.rbChildren = null;
    target.rbParents = null;
    target.rgOne = null;
    target.rbPartner = null;
    target.rbOther = null;
    target.rgTwo = null;
    target.etFamilyPhone = null;
    target.etInputCode = null;
    target.btnSendCode = null;
    target.btnAddAccount = null;

    // The listeners are detached so these views no longer reach the activity through them.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
