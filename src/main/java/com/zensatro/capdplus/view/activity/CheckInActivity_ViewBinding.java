/*
 * Butter Knife binding for CheckInActivity: the constructor looks up each annotated view in the
 * source view by id, assigns it to the activity's field and hooks the like button's clicks to
 * likeBtn. unbind undoes this by clearing the fields and the click listener.
 */
package com.zensatro.capdplus.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  private View likeBtnView;

  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.publishDateTv = Utils.findRequiredViewAsType(source, R.id.publishDateTv, "field 'publishDateTv'", TextView.class);
    // The like button is looked up once and used both as the bound field and as the click target;
    // its view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.likeBtn, "field 'likeBtn' and method 'likeBtn'");
    target.likeBtn = Utils.castView(view, R.id.likeBtn, "field 'likeBtn'", ImageView.class);
    likeBtnView = view;
    // Clicks pass through Butter Knife's debouncing listener, which ignores further clicks until
    // the current one has been handled, before reaching likeBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.likeBtn(clicked);
      }
    });
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.likeCountTv, "field 'likeCountTv'", TextView.class);
    target.noDataLly = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLly'", LinearLayout.class);
    target.dataRly = Utils.findRequiredViewAsType(source, R.id.data_ly, "field 'dataRly'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.publishDateTv = null;
    target.likeBtn = null;
    target.likeNum = null;
    target.likeCountTv = null;
    target.noDataLly = null;
    target.dataRly = null;

    likeBtnView.setOnClickListener(null);
    likeBtnView = null;
  }
}
