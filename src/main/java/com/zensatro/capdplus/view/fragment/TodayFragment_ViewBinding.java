/*
 * Connects TodayFragment's ten annotated fields to views in a given root view, and gives five of
 * them click listeners that call onViewClicked. Each clickable view is found once, cast into its
 * field and kept in a member so unbind can detach its listener. The other five views are only
 * looked up and assigned. unbind nulls every field on the fragment, removes the five listeners and
 * refuses a second call.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.DayInfoBar;

public class TodayFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TodayFragment target;

  /**
   * These five views are kept only so unbind can clear their click listeners.
   */
  private View infoDialysisView;

  private View infoBloodPressureView;

  private View infoFluidIntakeView;

  private View cvUrineOutputView;

  private View infoWeightView;

  /**
   * Required lookups throw when an id is missing from source, so the layout must contain every
   * bound id, including those used only for clicks.
   */
  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    this.target = target;

    View view;
    // Each of the five clickable rows follows the same steps: find, cast into the field, store,
    // then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.info_dialysis, "field 'infoDialysis' and method 'onViewClicked'");
    target.infoDialysis = Utils.castView(view, R.id.info_dialysis, "field 'infoDialysis'", DayInfoBar.class);
    infoDialysisView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so one quick
    // double tap starts a single record activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_blood_pressure, "field 'infoBloodPressure' and method 'onViewClicked'");
    target.infoBloodPressure = Utils.castView(view, R.id.info_blood_pressure, "field 'infoBloodPressure'", DayInfoBar.class);
    infoBloodPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_fluid_intake, "field 'infoFluidIntake' and method 'onViewClicked'");
    target.infoFluidIntake = Utils.castView(view, R.id.info_fluid_intake, "field 'infoFluidIntake'", DayInfoBar.class);
    infoFluidIntakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_urine_output, "field 'cvUrineOutput' and method 'onViewClicked'");
    // cv_urine_output is cast to RelativeLayout, unlike the other four rows, which are DayInfoBar.
    target.cvUrineOutput = Utils.castView(view, R.id.cv_urine_output, "field 'cvUrineOutput'", RelativeLayout.class);
    cvUrineOutputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_weight, "field 'infoWeight' and method 'onViewClicked'");
    target.infoWeight = Utils.castView(view, R.id.info_weight, "field 'infoWeight'", DayInfoBar.class);
    infoWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views get no listeners here; cbUrine gets its check listener in the fragment's
    // initView.
    target.tvInfoUrine = Utils.findRequiredViewAsType(source, R.id.tv_info_urine, "field 'tvInfoUrine'", TextView.class);
    target.tvRecordUrine = Utils.findRequiredViewAsType(source, R.id.tv_record_urine, "field 'tvRecordUrine'", TextView.class);
    target.cbUrine = Utils.findRequiredViewAsType(source, R.id.cb_urine, "field 'cbUrine'", CheckBox.class);
    target.tvInfoUrineData = Utils.findRequiredViewAsType(source, R.id.tv_info_urine_data, "field 'tvInfoUrineData'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
  }

  /**
   * Expected once per binding; after the first call, target is null and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    TodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code in the fragment that touches these views after unbind hits
    // null references instead of detached views.
    target.infoDialysis = null;
    target.infoBloodPressure = null;
    target.infoFluidIntake = null;
    target.cvUrineOutput = null;
    target.infoWeight = null;
    target.tvInfoUrine = null;
    target.tvRecordUrine = null;
    target.cbUrine = null;
    target.tvInfoUrineData = null;
    target.llBottomView = null;

    // Detaching listeners drops each view's reference to the fragment held through the anonymous
    // listener.
    infoDialysisView.setOnClickListener(null);
    infoDialysisView = null;
    infoBloodPressureView.setOnClickListener(null);
    infoBloodPressureView = null;
    infoFluidIntakeView.setOnClickListener(null);
    infoFluidIntakeView = null;
    cvUrineOutputView.setOnClickListener(null);
    cvUrineOutputView = null;
    infoWeightView.setOnClickListener(null);
    infoWeightView = null;
  }
}
