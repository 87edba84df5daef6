/*
 * Butter Knife binding for FamilyAccountActivity: finds the seven bound views and routes
 * btnAddAccount clicks to onViewClicked through a debouncing listener. The button is also kept in
 * addAccountView so that unbind can detach its listener after nulling the activity fields.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FamilyAccountActivity_ViewBinding implements Unbinder {
  private FamilyAccountActivity target;

  /**
   * Held only so unbind can clear the button's click listener.
   */
  private View addAccountView;

  public FamilyAccountActivity_ViewBinding(final FamilyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.ivPersonalImg = Utils.findRequiredViewAsType(source, R.id.ivPersonalImg, "field 'ivPersonalImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.lvFamilyAccount = Utils.findRequiredViewAsType(source, R.id.lvFamilyAccount, "field 'lvFamilyAccount'", ListView.class);
    target.ivEmptyFamilyAccount = Utils.findRequiredViewAsType(source, R.id.ivEmptyFamilyAccount, "field 'ivEmptyFamilyAccount'", ImageView.class);
    target.tvEmptyFamilyAccount = Utils.findRequiredViewAsType(source, R.id.tvEmptyFamilyAccount, "field 'tvEmptyFamilyAccount'", TextView.class);
    // Looked up untyped first, so the same view can be cast into the field and also given the
    // click listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.btnAddAccount, "field 'btnAddAccount' and method 'onViewClicked'");
    target.btnAddAccount = Utils.castView(view, R.id.btnAddAccount, "field 'btnAddAccount'", Button.class);
    addAccountView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyAccountActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonalImg = null;
    target.tvName = null;
    target.tvPhone = null;
    target.lvFamilyAccount = null;
    target.ivEmptyFamilyAccount = null;
    target.tvEmptyFamilyAccount = null;
    target.btnAddAccount = null;

    // Detaching the listener drops the anonymous class's reference to the activity it captured.
    addAccountView.setOnClickListener(null);
    addAccountView = null;
  }
}
