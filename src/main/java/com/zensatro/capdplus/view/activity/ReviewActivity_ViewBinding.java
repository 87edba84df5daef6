/*
 * Connects a ReviewActivity to its layout. The constructor looks up each required view under the
 * given root and stores it in the activity's fields. It also attaches debounced click listeners to
 * four views, and each listener forwards to the activity's onViewClicked. The four clickable views
 * are kept in this object's own fields so that unbind can later detach their listeners and drop
 * every view reference. The constructor must run before the activity uses the bound fields, and
 * unbind may run only once.
 */
package com.zensatro.capdplus.view.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * are already cleared.
   */
  private ReviewActivity target;

  /**
   * Held only so unbind can remove the listener set on this view; the three View fields below
   * follow the same pattern.
   */
  private View view2131297035;

  private View view2131297049;

  private View view2131297044;

  private View view2131296354;

  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.reviewHospitalRl = Utils.findRequiredViewAsType(source, R.id.review_hospital_rl, "field 'reviewHospitalRl'", RelativeLayout.class);
    target.reviewRl = Utils.findRequiredViewAsType(source, R.id.review_rl, "field 'reviewRl'", RelativeLayout.class);
    // This view is both a field and a click source, so it is looked up once untyped, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.review_add_ll, "field 'reviewAddLl' and method 'onViewClicked'");
    target.reviewAddLl = Utils.castView(view, R.id.review_add_ll, "field 'reviewAddLl'", RelativeLayout.class);
    view2131297035 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reviewConfirmInfoCv = Utils.findRequiredViewAsType(source, R.id.review_confirm_info_cv, "field 'reviewConfirmInfoCv'", CardView.class);
    target.hospitalNameTv = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'hospitalNameTv'", TextView.class);
    target.reviewTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_reviewTime, "field 'reviewTimeTv'", TextView.class);
    target.reviewRemindTimeTv = Utils.findRequiredViewAsType(source, R.id.review_remind_time_tv, "field 'reviewRemindTimeTv'", TextView.class);
    target.reviewRv = Utils.findRequiredViewAsType(source, R.id.review_rv, "field 'reviewRv'", RecyclerView.class);
    target.reviewEmptyRl = Utils.findRequiredViewAsType(source, R.id.review_empty_rl, "field 'reviewEmptyRl'", RelativeLayout.class);
    target.reviewInfoTv = Utils.findRequiredViewAsType(source, R.id.review_info_tv, "field 'reviewInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.review_time_value_ll, "method 'onViewClicked'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_operate_tv, "method 'onViewClicked'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    // A second unbind fails here instead of reaching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewHospitalRl = null;
    target.reviewRl = null;
    target.reviewAddLl = null;
    target.reviewConfirmInfoCv = null;
    target.hospitalNameTv = null;
    target.reviewTimeTv = null;
    target.reviewRemindTimeTv = null;
    target.reviewRv = null;
    target.reviewEmptyRl = null;
    target.reviewInfoTv = null;

    // Clearing each listener drops the activity reference captured by the anonymous listener, so
    // the views no longer keep the activity reachable.
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
