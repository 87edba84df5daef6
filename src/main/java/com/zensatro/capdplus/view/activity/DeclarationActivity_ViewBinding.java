/*
 * Fills DeclarationActivity's webView and btnCancelAccount fields from the layout, with no click
 * handlers. unbind sets both to null and throws if it is called again.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class DeclarationActivity_ViewBinding implements Unbinder {
  private DeclarationActivity target;

  public DeclarationActivity_ViewBinding(DeclarationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.btnCancelAccount = Utils.findRequiredViewAsType(source, R.id.btn_cancel_account, "field 'btnCancelAccount'", Button.class);
  }

  @Override
  public void unbind() {
    DeclarationActivity target = this.target;
    // target is set to null below, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnCancelAccount = null;
  }
}
