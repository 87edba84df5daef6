/*
 * Binds the five views of PdKnowledgeDetailActivity (title, time, summary, WebView and nav bar)
 * from the root view into its fields. Each lookup fails if the id is absent or the view has
 * another type. unbind can run once: it clears the stored target first and then nulls every field,
 * and a second call throws.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class PdKnowledgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the same activity that was bound.
   */
  private PdKnowledgeDetailActivity target;

  public PdKnowledgeDetailActivity_ViewBinding(PdKnowledgeDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.contentWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'contentWebview'", WebView.class);
    target.titlenav = Utils.findRequiredViewAsType(source, R.id.titlenav, "field 'titlenav'", NavBar.class);
  }

  @Override
  public void unbind() {
    PdKnowledgeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.summaryTv = null;
    target.contentWebview = null;
    target.titlenav = null;
  }
}
