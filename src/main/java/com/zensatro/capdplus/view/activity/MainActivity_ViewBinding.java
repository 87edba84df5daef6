/*
 * Binds MainActivity's tab bar and counter views from the inflated layout, and sends clicks on the
 * four tab containers to one handler. The constructor looks up each required view by ID and casts
 * it to the widget type of the matching field before storing it on the target. It keeps its own
 * references only to the four clickable containers. unbind reverses this once: it nulls the
 * target's fields and detaches the listeners, and a second call throws.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These four containers are kept so unbind can remove their click listeners. The target has no
   * field for the person and tool containers, so these references are the only handle on them.
   */
  private View recordLyView;

  private View newsLyView;

  private View personLyView;

  private View toolLyView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this ID. The quoted description is what that error
    // names.
    view = Utils.findRequiredView(source, R.id.tab_menu_record_ly, "field 'tabMenuRecordLy' and method 'onViewClicked'");
    target.tabMenuRecordLy = Utils.castView(view, R.id.tab_menu_record_ly, "field 'tabMenuRecordLy'", LinearLayout.class);
    this.recordLyView = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled it
    // after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four containers share onViewClicked and pass the clicked view itself, which is how
        // the one handler can tell which tab was tapped.
        target.onViewClicked(v);
      }
    });
    target.tabMenuRecordTv = Utils.findRequiredViewAsType(source, R.id.tab_menu_record_tv, "field 'tabMenuRecordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_menu_news_ly, "field 'tabMenuNewsLy' and method 'onViewClicked'");
    target.tabMenuNewsLy = Utils.castView(view, R.id.tab_menu_news_ly, "field 'tabMenuNewsLy'", LinearLayout.class);
    this.newsLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabMenuNewsTv = Utils.findRequiredViewAsType(source, R.id.tab_menu_news_tv, "field 'tabMenuNewsTv'", TextView.class);
    target.tabMenuNewsNum = Utils.findRequiredViewAsType(source, R.id.tab_menu_news_num, "field 'tabMenuNewsNum'", TextView.class);
    target.tabMenuPersonTv = Utils.findRequiredViewAsType(source, R.id.tab_menu_person_tv, "field 'tabMenuPersonTv'", TextView.class);
    target.tabMenuToolTv = Utils.findRequiredViewAsType(source, R.id.tab_menu_tool_tv, "field 'tabMenuToolTv'", TextView.class);
    target.littlereddot = Utils.findRequiredViewAsType(source, R.id.littlereddot, "field 'littlereddot'", ImageView.class);
    target.littlered = Utils.findRequiredViewAsType(source, R.id.littlered, "field 'littlered'", ImageView.class);
    target.readexpnums = Utils.findRequiredViewAsType(source, R.id.readexpnums, "field 'readexpnums'", TextView.class);
    target.readkonwnums = Utils.findRequiredViewAsType(source, R.id.readkonwnums, "field 'readkonwnums'", TextView.class);
    target.papernum = Utils.findRequiredViewAsType(source, R.id.papernum, "field 'papernum'", TextView.class);
    target.articlenum = Utils.findRequiredViewAsType(source, R.id.articlenum, "field 'articlenum'", TextView.class);
    // This one is bound only for its click, because MainActivity declares no field for this
    // container.
    view = Utils.findRequiredView(source, R.id.tab_menu_person_ly, "method 'onViewClicked'");
    this.personLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_menu_tool_ly, "method 'onViewClicked'");
    this.toolLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so any later call fails here instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMenuRecordLy = null;
    target.tabMenuRecordTv = null;
    target.tabMenuNewsLy = null;
    target.tabMenuNewsTv = null;
    target.tabMenuNewsNum = null;
    target.tabMenuPersonTv = null;
    target.tabMenuToolTv = null;
    target.littlereddot = null;
    target.littlered = null;
    target.readexpnums = null;
    target.readkonwnums = null;
    target.papernum = null;
    target.articlenum = null;

    // Each anonymous listener captures target, so it is detached here before the reference is
    // dropped.
    this.recordLyView.setOnClickListener(null);
    this.recordLyView = null;
    this.newsLyView.setOnClickListener(null);
    this.newsLyView = null;
    this.personLyView.setOnClickListener(null);
    this.personLyView = null;
    this.toolLyView.setOnClickListener(null);
    this.toolLyView = null;
  }
}
