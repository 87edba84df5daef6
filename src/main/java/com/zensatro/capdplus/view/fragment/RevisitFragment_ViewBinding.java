/*
 * Connects RevisitFragment's annotated fields and click handler to the views in a given root view,
 * and undoes that in unbind. The constructor looks up each required view by id and writes it into
 * the fragment's field. It keeps the two clickable views so their listeners can be removed later.
 * Both clicks go through debounced listeners into onViewClicked.
 */
package com.zensatro.capdplus.view.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class RevisitFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RevisitFragment target;

  private View reviewAddView;

  /**
   * Despite its name, this holds the btn_modify view, not rl_empty.
   */
  private View reviewEmptyView;

  /**
   * Every lookup uses ButterKnife's required-view helpers, which throw when an id is missing from
   * source, so the layout must contain all nine ids.
   */
  public RevisitFragment_ViewBinding(final RevisitFragment target, View source) {
    this.target = target;

    View view;
    target.reviewRl = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'reviewRl'", RelativeLayout.class);
    // ll_add is both a bound field and a click source, so it is found once, cast for the field,
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'reviewAddLl' and method 'onViewClicked'");
    target.reviewAddLl = Utils.castView(view, R.id.ll_add, "field 'reviewAddLl'", RelativeLayout.class);
    reviewAddView = view;
    // DebouncingOnClickListener drops a second click arriving right after the first, so a double
    // tap opens ReviewOrderActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reviewConfirmInfoCv = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'reviewConfirmInfoCv'", CardView.class);
    target.hospitalNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'hospitalNameTv'", TextView.class);
    target.reviewTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'reviewTimeTv'", TextView.class);
    target.reviewRemindTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'reviewRemindTimeTv'", TextView.class);
    target.reviewRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'reviewRv'", RecyclerView.class);
    target.reviewEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'reviewEmptyRl'", RelativeLayout.class);
    target.reviewInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'reviewInfoTv'", TextView.class);
    // btn_modify has no field on the fragment; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
    reviewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once per binding; a second call throws IllegalStateException because target
   * is already null.
   */
  @Override
  public void unbind() {
    RevisitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewRl = null;
    target.reviewAddLl = null;
    target.reviewConfirmInfoCv = null;
    target.hospitalNameTv = null;
    target.reviewTimeTv = null;
    target.reviewRemindTimeTv = null;
    target.reviewRv = null;
    target.reviewEmptyRl = null;
    target.reviewInfoTv = null;

    // Removing the listeners drops the references the views hold back to the fragment through the
    // anonymous listeners.
    reviewAddView.setOnClickListener(null);
    reviewAddView = null;
    reviewEmptyView.setOnClickListener(null);
    reviewEmptyView = null;
  }
}
