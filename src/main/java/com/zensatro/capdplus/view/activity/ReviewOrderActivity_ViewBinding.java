/*
 * Connects a ReviewOrderActivity to its layout: the constructor fills the activity's nine view
 * fields from the given root and makes three views call onViewClicked through debounced listeners.
 * Those three views are also kept here so unbind can detach their listeners before the activity's
 * fields and this object's references are set to null. A second unbind throws because the target
 * is cleared first.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class ReviewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already cleared.
   */
  private ReviewOrderActivity target;

  /**
   * The button is both a bound field and a click source, so its view is kept to remove the
   * listener in unbind.
   */
  private View btnReviewOperateView;

  /**
   * Kept only for unbind, like the field below; these two views have no field in the activity and
   * only carry clicks to onViewClicked.
   */
  private View firstClickView;

  private View secondClickView;

  public ReviewOrderActivity_ViewBinding(final ReviewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivPersonalImg = Utils.findRequiredViewAsType(source, R.id.iv_personal_img, "field 'ivPersonalImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tvHospitalName'", TextView.class);
    target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_reviewTime, "field 'tvReviewTime'", TextView.class);
    target.reviewRemindTimeTv = Utils.findRequiredViewAsType(source, R.id.review_remind_time_tv, "field 'reviewRemindTimeTv'", TextView.class);
    target.reviewTimeIv = Utils.findRequiredViewAsType(source, R.id.review_time_iv, "field 'reviewTimeIv'", ImageView.class);
    target.reviewRemindTimeIv = Utils.findRequiredViewAsType(source, R.id.review_remind_time_iv, "field 'reviewRemindTimeIv'", ImageView.class);
    // Looked up once untyped and then cast, because the same view serves the field and the click
    // handler; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.btn_reviewOperate, "field 'btnReviewOperate' and method 'onViewClicked'");
    target.btnReviewOperate = Utils.castView(view, R.id.btn_reviewOperate, "field 'btnReviewOperate'", Button.class);
    btnReviewOperateView = view;
    // The debouncing listener drops clicks until it re-enables itself on the main thread, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_time_value_rl, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_remind_time_ll, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonalImg = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvHospitalName = null;
    target.tvReviewTime = null;
    target.reviewRemindTimeTv = null;
    target.reviewTimeIv = null;
    target.reviewRemindTimeIv = null;
    target.btnReviewOperate = null;

    // Removing each listener drops the activity reference captured by the anonymous listener.
    btnReviewOperateView.setOnClickListener(null);
    btnReviewOperateView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
