/*
 * Butter Knife view binding for FragmentDialysisData: the constructor finds the required list view
 * in the source view and assigns it to the fragment, and unbind clears the field and the target,
 * so a second unbind throws.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentDialysisData_ViewBinding implements Unbinder {
  private FragmentDialysisData target;

  public FragmentDialysisData_ViewBinding(FragmentDialysisData target, View source) {
    this.target = target;

    target.lvDialysisData = Utils.findRequiredViewAsType(source, R.id.lv_dialysis_data, "field 'lvDialysisData'", ListView.class);
  }

  @Override
  public void unbind() {
    FragmentDialysisData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDialysisData = null;
  }
}
