/*
 * Binds HospitalSelectSelectActivity's annotated views and routes clicks on the "other" entry to
 * otherClick. unbind undoes both steps and may be called only once.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class HospitalSelectSelectActivity_ViewBinding implements Unbinder {
  private HospitalSelectSelectActivity target;

  /**
   * Held so that unbind can remove the click listener.
   */
  private View otherTvView;

  public HospitalSelectSelectActivity_ViewBinding(final HospitalSelectSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // One lookup supplies both the otherTv field and the click target.
    view = Utils.findRequiredView(source, R.id.other_tv, "field 'otherTv' and method 'otherClick'");
    target.otherTv = Utils.castView(view, R.id.other_tv, "field 'otherTv'", TextView.class);
    otherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on to otherClick, which takes a View parameter.
        target.otherClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalSelectSelectActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.searchEt = null;
    target.listView = null;
    target.otherTv = null;

    // Detaching the listener keeps a late click from calling the released activity.
    otherTvView.setOnClickListener(null);
    otherTvView = null;
  }
}
