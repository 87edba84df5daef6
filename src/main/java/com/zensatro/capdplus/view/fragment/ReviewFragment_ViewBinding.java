/*
 * Connects a ReviewFragment to the views of its layout. Each bound field is looked up by id, and
 * the eight clickable views get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after clearing the fragment's fields. The constructor needs a source view containing every id,
 * and unbind may be called once.
 */
package com.zensatro.capdplus.view.fragment;

import com.zensatro.capdplus.R;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.widget.DayInfoBar;
import com.haibin.calendarview.CalendarView;

public class ReviewFragment_ViewBinding implements Unbinder {
    private ReviewFragment target;

    /**
     * These references are kept apart from the fragment's fields because unbind nulls the
     * fragment's fields before it removes the click listeners.
     */
    private View ivCalendarLeftView;
    private View ivCalendarRightView;
    private View btnDataReportView;
    private View infoDialysisView;
    private View infoBloodPressureView;
    private View infoFluidIntakeView;
    private View cvUrineOutputView;
    private View infoWeightView;

    /**
     * Any missing id or wrong view type makes a lookup fail with a message naming the field. For
     * the clickable views, the message also names onViewClicked.
     */
    public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
        this.target = target;

        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvCalendarDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarDate, "field 'tvCalendarDate'", TextView.class);
        View view;
        // Clickable views are found first as a plain View. The same reference then both receives
        // the listener and is cast into the typed fragment field.
        view = Utils.findRequiredView(source, R.id.ivCalendarLeft, "field 'ivCalendarLeft' and method 'onViewClicked'");
        target.ivCalendarLeft = Utils.castView(view, R.id.ivCalendarLeft, "field 'ivCalendarLeft'", ImageView.class);
        ivCalendarLeftView = view;
        // DebouncingOnClickListener drops further clicks until its re-enable has been posted to
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. onViewClicked switches on its id, so all eight listeners
                // share that one method.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCalendarRight, "field 'ivCalendarRight' and method 'onViewClicked'");
        target.ivCalendarRight = Utils.castView(view, R.id.ivCalendarRight, "field 'ivCalendarRight'", ImageView.class);
        ivCalendarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDataReport, "field 'btnDataReport' and method 'onViewClicked'");
        target.btnDataReport = Utils.castView(view, R.id.btnDataReport, "field 'btnDataReport'", Button.class);
        btnDataReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.infoDialysis, "field 'infoDialysis' and method 'onViewClicked'");
        target.infoDialysis = Utils.castView(view, R.id.infoDialysis, "field 'infoDialysis'", DayInfoBar.class);
        infoDialysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoBloodPressure, "field 'infoBloodPressure' and method 'onViewClicked'");
        target.infoBloodPressure = Utils.castView(view, R.id.infoBloodPressure, "field 'infoBloodPressure'", DayInfoBar.class);
        infoBloodPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoFluidIntake, "field 'infoFluidIntake' and method 'onViewClicked'");
        target.infoFluidIntake = Utils.castView(view, R.id.infoFluidIntake, "field 'infoFluidIntake'", DayInfoBar.class);
        infoFluidIntakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvUrineOutput, "field 'cvUrineOutput' and method 'onViewClicked'");
        target.cvUrineOutput = Utils.castView(view, R.id.cvUrineOutput, "field 'cvUrineOutput'", CardView.class);
        cvUrineOutputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoWeight, "field 'infoWeight' and method 'onViewClicked'");
        target.infoWeight = Utils.castView(view, R.id.infoWeight, "field 'infoWeight'", DayInfoBar.class);
        infoWeightView = view;
        // Same pattern as the other clickable views, so the weight row can open its record screen
        // through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields have no click handling and are only looked up and cast to their
        // types.
        target.tvInfoUrine = Utils.findRequiredViewAsType(source, R.id.tvInfoUrine, "field 'tvInfoUrine'", TextView.class);
        target.tvRecordUrine = Utils.findRequiredViewAsType(source, R.id.tvRecordUrine, "field 'tvRecordUrine'", TextView.class);
        target.cbUrine = Utils.findRequiredViewAsType(source, R.id.cb_urine, "field 'cbUrine'", CheckBox.class);
        target.tvInfoUrineData = Utils.findRequiredViewAsType(source, R.id.tvInfoUrineData, "field 'tvInfoUrineData'", TextView.class);
        // llBottomView is bound last, after cvUrineOutput and infoWeight, which ReviewFragment
        // later moves in and out of it.
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.llBottomView, "field 'llBottomView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied and nulled first, so a second unbind throws IllegalStateException.
        ReviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.tvCalendarDate = null;
        target.ivCalendarLeft = null;
        target.ivCalendarRight = null;
        target.btnDataReport = null;
        target.tvCurrentDate = null;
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

        // Listeners are removed through the saved views, which still point into the layout even
        // though the fragment's fields are already null.
        ivCalendarLeftView.setOnClickListener(null);
        ivCalendarLeftView = null;
        ivCalendarRightView.setOnClickListener(null);
        ivCalendarRightView = null;
        btnDataReportView.setOnClickListener(null);
        btnDataReportView = null;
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
