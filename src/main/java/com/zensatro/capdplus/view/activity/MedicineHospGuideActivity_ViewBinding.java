/*
 * Binds MedicineHospGuideActivity's map view and two labels by ID, and sends clicks on the guide
 * button to guildClick. The constructor stores the typed views on the activity and keeps only the
 * button, which has no field there. unbind may run once: it nulls the fields and detaches the
 * button's listener so the anonymous listener no longer holds the activity.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.zensatro.capdplus.R;

public class MedicineHospGuideActivity_ViewBinding implements Unbinder {
  private MedicineHospGuideActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity declares no field for this
   * button.
   */
  private View guildBtnView;

  public MedicineHospGuideActivity_ViewBinding(final MedicineHospGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.hospNameTv = Utils.findRequiredViewAsType(source, R.id.hosp_name_tv, "field 'hospNameTv'", TextView.class);
    target.hospAddressTv = Utils.findRequiredViewAsType(source, R.id.hosp_address_tv, "field 'hospAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guild_btn, "method 'guildClick'");
    this.guildBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.guildClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MedicineHospGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.hospNameTv = null;
    target.hospAddressTv = null;

    this.guildBtnView.setOnClickListener(null);
    this.guildBtnView = null;
  }
}
