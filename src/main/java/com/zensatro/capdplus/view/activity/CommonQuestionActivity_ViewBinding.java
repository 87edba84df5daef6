/*
 * Butter Knife binding for CommonQuestionActivity: the constructor assigns the tag grid, expand
 * label, expand row and question list from the source view by id, and routes clicks on the expand
 * label to expandClick. unbind clears those fields and the listener, and throws if it is called
 * again after the first time.
 */
package com.zensatro.capdplus.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class CommonQuestionActivity_ViewBinding implements Unbinder {
  private CommonQuestionActivity target;

  private View expandTvView;

  public CommonQuestionActivity_ViewBinding(final CommonQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tagGv = Utils.findRequiredViewAsType(source, R.id.tag_gv, "field 'tagGv'", GridView.class);
    // The expand label is both a bound field and a click target; keeping its view lets unbind
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.expand_tv, "field 'expandTv' and method 'expandClick'");
    target.expandTv = Utils.castView(view, R.id.expand_tv, "field 'expandTv'", TextView.class);
    expandTvView = view;
    // Clicks go through Butter Knife's debouncing listener before reaching expandClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.expandClick(clicked);
      }
    });
    target.expandRly = Utils.findRequiredViewAsType(source, R.id.expand_rly, "field 'expandRly'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonQuestionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tagGv = null;
    target.expandTv = null;
    target.expandRly = null;
    target.recyclerView = null;

    expandTvView.setOnClickListener(null);
    expandTvView = null;
  }
}
