/*
 * Attaches a click listener to each tool entry view listed in ENTRIES and forwards taps to
 * FragmentTool.onViewClicked. The views it finds are kept in entryViews, index for index with
 * ENTRIES, so unbind can remove each listener.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

/**
 * Butter Knife binding for FragmentTool: every tool entry sends its clicks to onViewClicked.
 */
public class FragmentTool_ViewBinding implements Unbinder {
  private static final int[] ENTRIES = {R.id.tool_hospital, R.id.tool_review, R.id.tool_revisit, R.id.tool_article,
      R.id.tool_paper, R.id.tool_knowledge, R.id.tool_expert, R.id.tool_novice, R.id.tool_question, R.id.tool_food,
      R.id.tool_medicine, R.id.tool_logistics, R.id.tool_check_in};

  private FragmentTool target;

  /**
   * Sized from ENTRIES, so index i always holds the view for ENTRIES[i].
   */
  private View[] entryViews = new View[ENTRIES.length];

  public FragmentTool_ViewBinding(final FragmentTool target, View source) {
    this.target = target;

    for (int i = 0; i < ENTRIES.length; i++) {
      entryViews[i] = Utils.findRequiredView(source, ENTRIES[i], "method 'onViewClicked'");
      // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
      // still pending, so a quick double tap starts one activity.
      entryViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above, before it reaches entryViews, which
    // is null by then.
    target = null;

    for (View view : entryViews) {
      view.setOnClickListener(null);
    }
    entryViews = null;
  }
}
