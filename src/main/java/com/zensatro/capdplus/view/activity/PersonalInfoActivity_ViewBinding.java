/*
 * Connects the layout views of PersonalInfoActivity to its fields and click handler. The
 * constructor looks up eleven views by id, assigns each one to the matching activity field, and
 * gives it a debounced listener that forwards to onViewClicked. Each view is also kept here so
 * that unbind can remove its listener and clear the activity's fields, after which the binding
 * can't be used again.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null and uses that to detect a second call.
   */
  private PersonalInfoActivity target;

  /**
   * Each view reference below is kept only so that unbind can remove its click listener.
   */
  private View headImgView;

  private View nameView;

  private View genderView;

  private View birthView;

  private View phoneView;

  private View heightView;

  private View educationView;

  private View dialysisAgeView;

  private View tubPositionView;

  private View emailView;

  private View addressView;

  /**
   * Must run after the activity's layout is in place, since every id is looked up in source.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing, and
    // castView throws when the view is not of the field's type; the same find, cast, store and
    // listen steps repeat for each id below.
    view = Utils.findRequiredView(source, R.id.ivHeadImg, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = Utils.castView(view, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    this.headImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    this.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tvGender, "field 'tvGender'", TextView.class);
    this.genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBirth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    this.birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    this.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHeight, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    this.heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEducation, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    this.educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialysisAge, "field 'tvDialysisAge' and method 'onViewClicked'");
    target.tvDialysisAge = Utils.castView(view, R.id.tvDialysisAge, "field 'tvDialysisAge'", TextView.class);
    this.dialysisAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTubPosition, "field 'tvTubPosition' and method 'onViewClicked'");
    target.tvTubPosition = Utils.castView(view, R.id.tvTubPosition, "field 'tvTubPosition'", TextView.class);
    this.tubPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    this.emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    this.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so the bindings are cleared only once.
    PersonalInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's view fields are cleared first, then each stored view loses its listener so it
    // no longer holds a reference to the activity.
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvBirth = null;
    target.tvPhone = null;
    target.tvHeight = null;
    target.tvEducation = null;
    target.tvDialysisAge = null;
    target.tvTubPosition = null;
    target.tvEmail = null;
    target.tvAddress = null;

    headImgView.setOnClickListener(null);
    headImgView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthView.setOnClickListener(null);
    birthView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    dialysisAgeView.setOnClickListener(null);
    dialysisAgeView = null;
    tubPositionView.setOnClickListener(null);
    tubPositionView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
