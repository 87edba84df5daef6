/*
 * Connects MedicineSetCityActivity to its layout: the three city text views are looked up by id
 * and stored into the activity's fields, and the buttons one, two, three and save all send their
 * clicks to citySelect, which tells them apart by view id. unbind undoes this once, clearing the
 * fields and removing the listeners; a second call throws because the target is already null.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MedicineSetCityActivity_ViewBinding implements Unbinder {
  private MedicineSetCityActivity target;

  /**
   * Each click view is kept only so unbind can remove its listener later.
   */
  private View cityOneSelectView;

  private View cityTwoSelectView;

  private View cityThreeSelectView;

  private View saveView;

  public MedicineSetCityActivity_ViewBinding(final MedicineSetCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the layout lacks the id or the
    // view is not a TextView.
    target.cityOne = Utils.findRequiredViewAsType(source, R.id.city_one, "field 'cityOne'", TextView.class);
    target.cityTwo = Utils.findRequiredViewAsType(source, R.id.city_two, "field 'cityTwo'", TextView.class);
    target.cityThree = Utils.findRequiredViewAsType(source, R.id.city_three, "field 'cityThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one, "method 'citySelect'");
    cityOneSelectView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.citySelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "method 'citySelect'");
    cityTwoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.citySelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "method 'citySelect'");
    cityThreeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.citySelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'citySelect'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.citySelect(v);
      }
    });
  }

  @Override
  public void unbind() {
    MedicineSetCityActivity target = this.target;
    // target is cleared before anything else, which is what makes a repeated unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityOne = null;
    target.cityTwo = null;
    target.cityThree = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    cityOneSelectView.setOnClickListener(null);
    cityOneSelectView = null;
    cityTwoSelectView.setOnClickListener(null);
    cityTwoSelectView = null;
    cityThreeSelectView.setOnClickListener(null);
    cityThreeSelectView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
