/*
 * Connects EducationHtmlActivity to its layout by assigning the WebView and nav bar fields and
 * routing clicks on rightTv to rightTvClick. unbind clears those fields and the listener, and
 * throws IllegalStateException if called a second time.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class EducationHtmlActivity_ViewBinding implements Unbinder {
  private EducationHtmlActivity target;

  private View rightTvView;

  public EducationHtmlActivity_ViewBinding(final EducationHtmlActivity target, View source) {
    this.target = target;

    View view;
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detailWebView, "field 'detailWebView'", WebView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    // rightTv has no field in the activity, so its view is kept here only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.rightTv, "method 'rightTvClick'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTvClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EducationHtmlActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.detailWebView = null;
    target.navBar = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
