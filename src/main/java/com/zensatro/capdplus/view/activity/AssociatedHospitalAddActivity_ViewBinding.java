/*
 * Binds the hospital-add screen. It fills the code field plus the scan text and confirm button
 * fields, and gives the scan text and the confirm button debouncing listeners that both go to
 * onViewClicked. The clickable views are also kept in this object's own fields so unbind can
 * remove their listeners after nulling the activity's fields.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class AssociatedHospitalAddActivity_ViewBinding implements Unbinder {
  private AssociatedHospitalAddActivity target;

  private View hospitalScanView;

  private View confirmView;

  public AssociatedHospitalAddActivity_ViewBinding(final AssociatedHospitalAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    // The scan link is a TextView, yet it takes clicks like a button. It is looked up once and
    // cast so the same view fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_hospital_scan, "field 'tvHospitalScan' and method 'onViewClicked'");
    target.tvHospitalScan = Utils.castView(view, R.id.tv_hospital_scan, "field 'tvHospitalScan'", TextView.class);
    hospitalScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssociatedHospitalAddActivity target = this.target;
    // Single-use unbind: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputCode = null;
    target.tvHospitalScan = null;
    target.btnConfirm = null;

    // Listener removal comes after the activity fields are nulled, using this object's own view
    // references, which stay valid until set to null here.
    hospitalScanView.setOnClickListener(null);
    hospitalScanView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
