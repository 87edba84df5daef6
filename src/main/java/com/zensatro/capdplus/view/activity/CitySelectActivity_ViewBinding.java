/*
 * Butter Knife binding for CitySelectActivity: the constructor assigns the title bar, quick index,
 * city list and its container from the source view by id, and fails if any is absent or of another
 * type.
 */
package com.zensatro.capdplus.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;
import com.zensatro.capdplus.widget.QuickIndexView;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    target.titleNav = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleNav'", NavBar.class);
    target.quickIndexView = Utils.findRequiredViewAsType(source, R.id.quickIndexView, "field 'quickIndexView'", QuickIndexView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cityListRl = Utils.findRequiredViewAsType(source, R.id.city_list_rl, "field 'cityListRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null before
    // clearing the activity's fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleNav = null;
    target.quickIndexView = null;
    target.recyclerView = null;
    target.cityListRl = null;
  }
}
