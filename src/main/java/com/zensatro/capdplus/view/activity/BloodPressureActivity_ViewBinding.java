/*
 * Binds the blood-pressure entry screen: two measurement cards, each with time, high and low value
 * inputs and before/after radio buttons, plus add, save and delete controls. Seven clickable views
 * get a DebouncingOnClickListener that forwards to the activity's single onViewClicked, which has
 * to tell them apart by the view passed in. The binding keeps its own references to those seven
 * views so that unbind can detach their listeners. unbind nulls every activity field first, then
 * clears the listeners, and a second call throws.
 */
package com.zensatro.capdplus.view.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;

public class BloodPressureActivity_ViewBinding implements Unbinder {
    private BloodPressureActivity target;
    /**
     * The seven view references below exist only so unbind can remove their listeners; the
     * activity's own fields for these views are cleared separately.
     */
    private View rlSettingTimeOneView;
    private View cvAddOneView;
    private View rlSettingTimeTwoView;
    private View btnSaveView;
    private View btnDeleteView;
    /**
     * before_measure_1 and before_measure_2 have no field in the activity, so these two references
     * are the only handle kept to them.
     */
    private View beforeMeasureOneView;
    private View beforeMeasureTwoView;

    /**
     * target is final because each anonymous click listener captures it.
     */
    public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
        this.target = target;

        // Plain lookups throw if an id is absent under source or the view has a different type.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.cvOne = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cvOne'", CardView.class);
        target.cvTwo= Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cvTwo'", CardView.class);
        // Clickable views are first fetched untyped so the listener can be attached, then castView
        // checks the type for the field; the error text names both the field and the method.
        View viewSettingTimeOne = Utils.findRequiredView(source, R.id.rl_setting_time_one, "field 'rlSettingTimeOne' and method 'onViewClicked'");
        target.rlSettingTimeOne = Utils.castView(viewSettingTimeOne, R.id.rl_setting_time_one, "field 'rlSettingTimeOne'", RelativeLayout.class);
        this.rlSettingTimeOneView = viewSettingTimeOne;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap reaches onViewClicked once.
        viewSettingTimeOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Time and value inputs for the first card; the second card's matching views follow.
        target.tvHourOne = Utils.findRequiredViewAsType(source, R.id.tv_hour_one, "field 'tvHourOne'", TextView.class);
        target.tvMinuteOne = Utils.findRequiredViewAsType(source, R.id.tv_minute_one, "field 'tvMinuteOne'", TextView.class);
        target.etBloodHighOne = Utils.findRequiredViewAsType(source, R.id.et_blood_high_one, "field 'etBloodHighOne'", CustomKeyboardEditText.class);
        target.etBloodLowOne = Utils.findRequiredViewAsType(source, R.id.et_blood_low_one, "field 'etBloodLowOne'", CustomKeyboardEditText.class);
        target.tvHourTwo = Utils.findRequiredViewAsType(source, R.id.tv_hour_two, "field 'tvHourTwo'", TextView.class);
        target.tvMinuteTwo = Utils.findRequiredViewAsType(source, R.id.tv_minute_two, "field 'tvMinuteTwo'", TextView.class);
        target.etBloodHighTwo = Utils.findRequiredViewAsType(source, R.id.et_blood_high_two, "field 'etBloodHighTwo'", CustomKeyboardEditText.class);
        target.etBloodLowTwo = Utils.findRequiredViewAsType(source, R.id.et_blood_low_two, "field 'etBloodLowTwo'", CustomKeyboardEditText.class);
        // The add card uses the same pattern, and its click also goes to onViewClicked.
        View viewAdd = Utils.findRequiredView(source, R.id.cv_add_one, "field 'cvAddOne' and method 'onViewClicked'");
        target.cvAddOne = Utils.castView(viewAdd, R.id.cv_add_one, "field 'cvAddOne'", CardView.class);
        this.cvAddOneView = viewAdd;
        viewAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The second card's time row is clickable like the first, again through onViewClicked.
        View viewSettingTimeTwo = Utils.findRequiredView(source, R.id.rl_setting_time_two, "field 'rlSettingTimeTwo' and method 'onViewClicked'");
        target.rlSettingTimeTwo = Utils.castView(viewSettingTimeTwo, R.id.rl_setting_time_two, "field 'rlSettingTimeTwo'", RelativeLayout.class);
        this.rlSettingTimeTwoView = viewSettingTimeTwo;
        viewSettingTimeTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Layout rows and the red hint text are bound without listeners.
        target.rlHighHeight = Utils.findRequiredViewAsType(source, R.id.rl_high_height, "field 'rlHighHeight'", RelativeLayout.class);
        target.rlLowHeight = Utils.findRequiredViewAsType(source, R.id.rl_low_height, "field 'rlLowHeight'", RelativeLayout.class);
        target.tvRedHint = Utils.findRequiredViewAsType(source, R.id.tv_red_hint, "field 'tvRedHint'", TextView.class);
        // Save and delete share the one click handler, so onViewClicked must branch on the view's
        // id.
        View viewSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(viewSave, R.id.btn_save, "field 'btnSave'", Button.class);
        this.btnSaveView = viewSave;
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(viewDelete, R.id.btn_delete, "field 'btnDelete'", Button.class);
        this.btnDeleteView = viewDelete;
        viewDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Per-card side layouts, horizontal scrollers and before/after radio buttons are bound as
        // plain fields.
        target.bloodOneLeftLly = Utils.findRequiredViewAsType(source, R.id.bloodOneLeft_lly, "field 'bloodOneLeftLly'", LinearLayout.class);
        target.bloodTwoLeftLly = Utils.findRequiredViewAsType(source, R.id.bloodTwoLeft_lly, "field 'bloodTwoLeftLly'", LinearLayout.class);
        target.bloodOneScroll = Utils.findRequiredViewAsType(source, R.id.bloodOne_scroll, "field 'bloodOneScroll'", HorizontalScrollView.class);
        target.bloodTwoScroll = Utils.findRequiredViewAsType(source, R.id.bloodTwo_scroll, "field 'bloodTwoScroll'", HorizontalScrollView.class);
        target.measureBefore1 = Utils.findRequiredViewAsType(source, R.id.measure_before1, "field 'measureBefore1'", RadioButton.class);
        target.measureAfter1 = Utils.findRequiredViewAsType(source, R.id.measure_after1, "field 'measureAfter1'", RadioButton.class);
        target.measureBefore2 = Utils.findRequiredViewAsType(source, R.id.measure_before2, "field 'measureBefore2'", RadioButton.class);
        target.measureAfter2 = Utils.findRequiredViewAsType(source, R.id.measure_after2, "field 'measureAfter2'", RadioButton.class);
        // Fetched only for its click handler; the message mentions just the method because no
        // field receives this view.
        View viewBeforeMeasureOne = Utils.findRequiredView(source, R.id.before_measure_1, "method 'onViewClicked'");
        this.beforeMeasureOneView = viewBeforeMeasureOne;
        viewBeforeMeasureOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same handler-only binding for the second card's before-measure control.
        View viewBeforeMeasureTwo = Utils.findRequiredView(source, R.id.before_measure_2, "method 'onViewClicked'");
        this.beforeMeasureTwoView = viewBeforeMeasureTwo;
        viewBeforeMeasureTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after this.target is set to
        // null.
        final BloodPressureActivity bloodPressureActivity = this.target;
        if (bloodPressureActivity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;
        // Every field assigned in the constructor is nulled so the activity stops holding views
        // after unbinding.
        bloodPressureActivity.navBar = null;
        bloodPressureActivity.scrollView = null;
        bloodPressureActivity.cvOne = null;
        bloodPressureActivity.cvTwo = null;
        bloodPressureActivity.rlSettingTimeOne = null;
        bloodPressureActivity.tvHourOne = null;
        bloodPressureActivity.tvMinuteOne = null;
        bloodPressureActivity.etBloodHighOne = null;
        bloodPressureActivity.etBloodLowOne = null;
        bloodPressureActivity.tvHourTwo = null;
        bloodPressureActivity.tvMinuteTwo = null;
        bloodPressureActivity.etBloodHighTwo = null;
        bloodPressureActivity.etBloodLowTwo = null;
        bloodPressureActivity.cvAddOne = null;
        bloodPressureActivity.rlSettingTimeTwo = null;
        bloodPressureActivity.rlHighHeight = null;
        bloodPressureActivity.rlLowHeight = null;
        bloodPressureActivity.tvRedHint = null;
        bloodPressureActivity.btnSave = null;
        bloodPressureActivity.btnDelete = null;
        bloodPressureActivity.bloodOneLeftLly = null;
        bloodPressureActivity.bloodTwoLeftLly = null;
        bloodPressureActivity.bloodOneScroll = null;
        bloodPressureActivity.bloodTwoScroll = null;
        bloodPressureActivity.measureBefore1 = null;
        bloodPressureActivity.measureAfter1 = null;
        bloodPressureActivity.measureBefore2 = null;
        bloodPressureActivity.measureAfter2 = null;
        // Each listener is removed before its view reference is dropped, so the view no longer
        // keeps a listener that captures the activity.
        this.rlSettingTimeOneView.setOnClickListener(null);
        this.rlSettingTimeOneView = null;
        this.cvAddOneView.setOnClickListener(null);
        this.cvAddOneView = null;
        this.rlSettingTimeTwoView.setOnClickListener(null);
        this.rlSettingTimeTwoView = null;
        this.btnSaveView.setOnClickListener(null);
        this.btnSaveView = null;
        this.btnDeleteView.setOnClickListener(null);
        this.btnDeleteView = null;
        this.beforeMeasureOneView.setOnClickListener(null);
        this.beforeMeasureOneView = null;
        this.beforeMeasureTwoView.setOnClickListener(null);
        this.beforeMeasureTwoView = null;
    }
}
