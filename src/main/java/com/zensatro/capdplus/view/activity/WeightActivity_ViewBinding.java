/*
 * Connects WeightActivity's view fields and click handlers to the views found under a layout root,
 * and undoes that link again. The constructor looks up each id in source, casts the view to the
 * field's type and stores it on the target. The save button, delete button and delete text also
 * get click listeners that call back into the target. unbind clears every field and listener it
 * set. It may run once per binding, and a second call throws IllegalStateException.
 */
package com.zensatro.capdplus.view.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.keyboard.CustomBoardKeyboardView;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;

public class WeightActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WeightActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners without looking them up
   * again in the layout.
   */
  private View btnSaveView;

  private View btnDeleteView;

  private View deleteTvView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type.
   * The quoted description only names the field or method in that error message, so a layout
   * missing any of these ids fails here at bind time.
   */
  public WeightActivity_ViewBinding(final WeightActivity target, View source) {
    this.target = target;

    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", CustomKeyboardEditText.class);
    target.tvWeightDate = Utils.findRequiredViewAsType(source, R.id.tv_weight_date, "field 'tvWeightDate'", TextView.class);
    target.tvWeighUnit = Utils.findRequiredViewAsType(source, R.id.tv_weigh_unit, "field 'tvWeighUnit'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. The view is cast for the field and
    // kept uncast for removing the listener later.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap on
    // save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewDeleteClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewDeleteClicked();
      }
    });
    target.customKeyboard = Utils.findRequiredViewAsType(source, R.id.custom_keyboard, "field 'customKeyboard'", CustomBoardKeyboardView.class);
    target.weightCv = Utils.findRequiredViewAsType(source, R.id.weight_cv, "field 'weightCv'", CardView.class);
    target.weightLeftLly = Utils.findRequiredViewAsType(source, R.id.weight_left_lly, "field 'weightLeftLly'", LinearLayout.class);
    // The delete text calls deleteData, a different handler from the delete button's
    // onViewDeleteClicked.
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'deleteData'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteData();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.Beforeweight = Utils.findRequiredViewAsType(source, R.id.Before_weight, "field 'Beforeweight'", RadioButton.class);
    target.Afterweight = Utils.findRequiredViewAsType(source, R.id.After_weight, "field 'Afterweight'", RadioButton.class);
  }

  @Override
  public void unbind() {
    WeightActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may already belong to
    // a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    target.etWeight = null;
    target.tvWeightDate = null;
    target.tvWeighUnit = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.customKeyboard = null;
    target.weightCv = null;
    target.weightLeftLly = null;
    target.deleteTv = null;
    target.scrollView = null;
    target.Beforeweight = null;
    target.Afterweight = null;

    // The listeners are anonymous classes that hold the target activity, so they are detached here
    // to stop the views keeping it reachable after unbind.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
