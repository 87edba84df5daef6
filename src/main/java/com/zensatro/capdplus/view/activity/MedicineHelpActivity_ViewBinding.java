/*
 * Connects MedicineHelpActivity's three view fields and its four clickable views to the layout,
 * and routes every click to viewClick. The constructor finds each view by ID, failing if one is
 * missing. It stores the typed views on the activity and keeps the clickable ones so unbind can
 * detach their listeners. unbind may run once; a second call throws.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MedicineHelpActivity_ViewBinding implements Unbinder {
  private MedicineHelpActivity target;

  /**
   * Kept only for unbind. The activity declares no fields for the location, set-city and guide
   * views, so these are the only references to them.
   */
  private View medicineHelpCityView;

  private View locationView;

  private View setCityView;

  private View freshenGuideView;

  public MedicineHelpActivity_ViewBinding(final MedicineHelpActivity target, View source) {
    this.target = target;

    View view;
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    // medicineHelpCityTv is both a bound field and a click source, so one lookup is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.medicine_help_city_tv, "field 'medicineHelpCityTv' and method 'viewClick'");
    target.medicineHelpCityTv = Utils.castView(view, R.id.medicine_help_city_tv, "field 'medicineHelpCityTv'", TextView.class);
    this.medicineHelpCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same viewClick, which switches on the view's ID.
        target.viewClick(v);
      }
    });
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.location_tv, "method 'viewClick'");
    this.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_city_ly, "method 'viewClick'");
    this.setCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freshen_guide, "method 'viewClick'");
    this.freshenGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MedicineHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.medicineHelpCityTv = null;
    target.tipIv = null;

    // Detaching the listeners releases the anonymous objects that captured the activity.
    this.medicineHelpCityView.setOnClickListener(null);
    this.medicineHelpCityView = null;
    this.locationView.setOnClickListener(null);
    this.locationView = null;
    this.setCityView.setOnClickListener(null);
    this.setCityView = null;
    this.freshenGuideView.setOnClickListener(null);
    this.freshenGuideView = null;
  }
}
