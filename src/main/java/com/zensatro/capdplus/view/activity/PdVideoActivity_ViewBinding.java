/*
 * Looks up the activity's list and nav bar inside the given root view and assigns them to its
 * fields, throwing if either view is missing or of the wrong type. Unbinding clears those fields.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class PdVideoActivity_ViewBinding implements Unbinder {
  private PdVideoActivity target;

  public PdVideoActivity_ViewBinding(PdVideoActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
  }

  @Override
  public void unbind() {
    PdVideoActivity target = this.target;
    // Unbind works only once, because the target is set to null right after this check and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.navBar = null;
  }
}
