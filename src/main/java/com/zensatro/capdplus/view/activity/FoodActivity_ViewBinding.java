/*
 * Butter Knife binding for FoodActivity: assigns gridView, wordWrapView and searchEt, and routes
 * tipIv clicks to onTipClick through a debouncing listener. tipIv has no field, so tipView keeps
 * it for unbind to detach the listener.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.WordWrapView;

public class FoodActivity_ViewBinding implements Unbinder {
  private FoodActivity target;

  private View tipView;

  public FoodActivity_ViewBinding(final FoodActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.wordWrapView = Utils.findRequiredViewAsType(source, R.id.wordWrapView, "field 'wordWrapView'", WordWrapView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // The message names only the method, since tipIv is looked up just for its click.
    view = Utils.findRequiredView(source, R.id.tipIv, "method 'onTipClick'");
    tipView = view;
    // Debounced, so a quick double tap opens the tip dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.wordWrapView = null;
    target.searchEt = null;

    tipView.setOnClickListener(null);
    tipView = null;
  }
}
