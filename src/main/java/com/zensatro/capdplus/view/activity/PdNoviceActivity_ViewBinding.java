/*
 * Finds the RecyclerView with id data_rcy in the root view and stores it in
 * PdNoviceActivity.dataRcy. unbind clears that field and the stored target, and throws if called a
 * second time.
 */
package com.zensatro.capdplus.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class PdNoviceActivity_ViewBinding implements Unbinder {
  private PdNoviceActivity target;

  public PdNoviceActivity_ViewBinding(PdNoviceActivity target, View source) {
    this.target = target;

    target.dataRcy = Utils.findRequiredViewAsType(source, R.id.data_rcy, "field 'dataRcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PdNoviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRcy = null;
  }
}
