/*
 * Sets the lvUrineOutput field of FragmentUrineOutput to the ListView with id lv_urine_output, and
 * clears it on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentUrineOutput_ViewBinding implements Unbinder {
  private FragmentUrineOutput target;

  public FragmentUrineOutput_ViewBinding(FragmentUrineOutput target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a ListView.
    target.lvUrineOutput = Utils.findRequiredViewAsType(source, R.id.lv_urine_output, "field 'lvUrineOutput'", ListView.class);
  }

  @Override
  public void unbind() {
    FragmentUrineOutput target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, any later unbind call throws.
    this.target = null;

    target.lvUrineOutput = null;
  }
}
