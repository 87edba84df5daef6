/*
 * Binds FragmentWeight's lvWeight to the lv_weight ListView, and releases it on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentWeight_ViewBinding implements Unbinder {
  private FragmentWeight target;

  public FragmentWeight_ViewBinding(FragmentWeight target, View source) {
    this.target = target;

    // Requires lv_weight in source as a ListView; this is the only view bound for FragmentWeight.
    target.lvWeight = Utils.findRequiredViewAsType(source, R.id.lv_weight, "field 'lvWeight'", ListView.class);
  }

  @Override
  public void unbind() {
    FragmentWeight target = this.target;
    // unbind may run once; after that target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWeight = null;
  }
}
