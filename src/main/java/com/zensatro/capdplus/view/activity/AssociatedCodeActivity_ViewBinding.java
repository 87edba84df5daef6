/*
 * Binds the association-code screen. It fills the code field and both button fields, and gives the
 * back and associate buttons debouncing listeners that both call onViewClicked, which branches on
 * the view id. The button views are kept so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class AssociatedCodeActivity_ViewBinding implements Unbinder {
  private AssociatedCodeActivity target;

  private View backView;

  private View associatedView;

  public AssociatedCodeActivity_ViewBinding(final AssociatedCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etAssociatedCode = Utils.findRequiredViewAsType(source, R.id.et_associated_code, "field 'etAssociatedCode'", EditText.class);
    // One required lookup serves as both the field value, through castView with a type check, and
    // the click source for the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_associated, "field 'btnAssociated' and method 'onViewClicked'");
    target.btnAssociated = Utils.castView(view, R.id.btn_associated, "field 'btnAssociated'", Button.class);
    associatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssociatedCodeActivity target = this.target;
    // unbind works once: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAssociatedCode = null;
    target.btnBack = null;
    target.btnAssociated = null;

    // Detaching the listeners stops the bound views from calling back into the activity after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
    associatedView.setOnClickListener(null);
    associatedView = null;
  }
}
