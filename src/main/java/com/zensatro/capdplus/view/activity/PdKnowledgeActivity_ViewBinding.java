/*
 * Looks up the two views of PdKnowledgeActivity in the given root view and stores them in its
 * fields; a lookup fails at once if a view is missing or has another type. unbind nulls those
 * fields and the stored target.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class PdKnowledgeActivity_ViewBinding implements Unbinder {
  private PdKnowledgeActivity target;

  public PdKnowledgeActivity_ViewBinding(PdKnowledgeActivity target, View source) {
    this.target = target;

    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrAutoLoadMoreLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    PdKnowledgeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr = null;
    target.searchEt = null;
  }
}
