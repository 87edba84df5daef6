/*
 * Binds HtmlActivity's nav bar and WebView fields to the layout; unbind nulls them and may run
 * only once.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavBar.class);
    // Throws if detail_wb is missing or is not a WebView.
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_wb, "field 'detailWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.detailWebView = null;
  }
}
