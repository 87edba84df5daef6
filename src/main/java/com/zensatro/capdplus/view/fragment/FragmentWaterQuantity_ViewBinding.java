/*
 * Binds the lvWaterQuantity field of FragmentWaterQuantity to the ListView with id
 * lv_water_quantity, and clears it on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentWaterQuantity_ViewBinding implements Unbinder {
  private FragmentWaterQuantity target;

  public FragmentWaterQuantity_ViewBinding(FragmentWaterQuantity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a ListView.
    target.lvWaterQuantity = Utils.findRequiredViewAsType(source, R.id.lv_water_quantity, "field 'lvWaterQuantity'", ListView.class);
  }

  @Override
  public void unbind() {
    FragmentWaterQuantity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, calling unbind again throws.
    this.target = null;

    target.lvWaterQuantity = null;
  }
}
