/*
 * Sets the list field of FragmentBloodPressure from the view lv_blood_pressure and clears it on
 * unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentBloodPressure_ViewBinding implements Unbinder {
  private FragmentBloodPressure target;

  public FragmentBloodPressure_ViewBinding(FragmentBloodPressure target, View source) {
    this.target = target;

    // Requires a ListView with id lv_blood_pressure in the source view. A missing view, or one of
    // another type, fails at bind time.
    target.lvBloodPressure = Utils.findRequiredViewAsType(source, R.id.lv_blood_pressure, "field 'lvBloodPressure'", ListView.class);
  }

  @Override
  public void unbind() {
    FragmentBloodPressure target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBloodPressure = null;
  }
}
