/*
 * Binds ExpertForumActivity's ptr field to the PtrAutoLoadMoreLayout with id ptr found in the
 * given view. unbind clears the field and throws IllegalStateException if it is called twice.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class ExpertForumActivity_ViewBinding implements Unbinder {
  private ExpertForumActivity target;

  public ExpertForumActivity_ViewBinding(ExpertForumActivity target, View source) {
    this.target = target;

    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrAutoLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    ExpertForumActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ptr = null;
  }
}
