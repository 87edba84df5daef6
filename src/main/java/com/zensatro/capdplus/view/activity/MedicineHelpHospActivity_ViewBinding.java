/*
 * Looks up the four views that MedicineHelpHospActivity declares, by ID, casts each to its widget
 * type and stores it on the activity; a missing ID fails the lookup. There are no click bindings,
 * so unbind only clears the target and nulls the four fields. It throws if called a second time.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MedicineHelpHospActivity_ViewBinding implements Unbinder {
  private MedicineHelpHospActivity target;

  public MedicineHelpHospActivity_ViewBinding(MedicineHelpHospActivity target, View source) {
    this.target = target;

    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.tipLly = Utils.findRequiredViewAsType(source, R.id.tip_ly, "field 'tipLly'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicineHelpHospActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.tipLly = null;
    target.listView = null;
    target.noDataIv = null;
  }
}
