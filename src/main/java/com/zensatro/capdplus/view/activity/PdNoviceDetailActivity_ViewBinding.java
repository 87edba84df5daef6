/*
 * Connects PdNoviceDetailActivity to its layout. The title TextView and the WebView are looked up
 * and stored. The prev and next Buttons are stored and each given a listener that calls viewClick,
 * which tells them apart by view id. Both listeners are debouncing, so taps in quick succession
 * are dropped rather than each running viewClick. unbind nulls the activity's fields, detaches
 * both listeners through the kept view references, and throws if called twice.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class PdNoviceDetailActivity_ViewBinding implements Unbinder {
  private PdNoviceDetailActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View preBtnView;

  private View nextBtnView;

  public PdNoviceDetailActivity_ViewBinding(final PdNoviceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentWebview = Utils.findRequiredViewAsType(source, R.id.content_webview, "field 'contentWebview'", WebView.class);
    // One lookup serves both the field and the click method, so the error description names both.
    view = Utils.findRequiredView(source, R.id.preBtn, "field 'preBtn' and method 'viewClick'");
    target.preBtn = Utils.castView(view, R.id.preBtn, "field 'preBtn'", Button.class);
    preBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Same pattern as prev: both buttons call the one viewClick method.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'viewClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PdNoviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentWebview = null;
    target.preBtn = null;
    target.nextBtn = null;

    // The listeners hold the activity, so they are removed as well as the fields being cleared.
    preBtnView.setOnClickListener(null);
    preBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
