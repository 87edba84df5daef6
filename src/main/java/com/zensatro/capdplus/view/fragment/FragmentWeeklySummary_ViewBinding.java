/*
 * Binds the lvWeeklySummart field of FragmentWeeklySummary to the ListView with id
 * lv_weekly_summart, and clears it on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentWeeklySummary_ViewBinding implements Unbinder {
  private FragmentWeeklySummary target;

  public FragmentWeeklySummary_ViewBinding(FragmentWeeklySummary target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a ListView.
    target.lvWeeklySummart = Utils.findRequiredViewAsType(source, R.id.lv_weekly_summart, "field 'lvWeeklySummart'", ListView.class);
  }

  @Override
  public void unbind() {
    FragmentWeeklySummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind call throws.
    this.target = null;

    target.lvWeeklySummart = null;
  }
}
