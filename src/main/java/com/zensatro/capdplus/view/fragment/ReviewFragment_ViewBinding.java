package com.zensatro.capdplus.view.fragment;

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

/**
 * Connects ReviewFragment's fields to views in source and routes clicks on eight of them to
 * onViewClicked.
 */
public class ReviewFragment_ViewBinding implements Unbinder {
    private ReviewFragment target;

    /**
     * Holds the click-bound views so unbind can remove their listeners after the matching fields
     * on target are nulled.
     */
    private View ivCalendarLeftView;
    private View ivCalendarRightView;
    private View btnDataReportView;
    private View infoDialysisView;
    private View infoBloodPressureView;
    private View infoFluidIntakeView;
    private View cvUrineOutputView;
    private View infoWeightView;

    public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type. A layout missing any of these views therefore fails at bind time.
        target.calendarView = Utils.findRequiredViewAsType(source, 2131296367, "field 'calendarView'", CalendarView.class);
        target.tvCalendarDate = Utils.findRequiredViewAsType(source, 2131297266, "field 'tvCalendarDate'", TextView.class);
        View view;
        // The description names both the field and the method, so a failure message shows every
        // use of the id.
        view = Utils.findRequiredView(source, 2131296697, "field 'ivCalendarLeft' and method 'onViewClicked'");
        target.ivCalendarLeft = Utils.castView(view, 2131296697, "field 'ivCalendarLeft'", ImageView.class);
        ivCalendarLeftView = view;
        // DebouncingOnClickListener drops a click that follows too closely on the previous one, so
        // a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296699, "field 'ivCalendarRight' and method 'onViewClicked'");
        target.ivCalendarRight = Utils.castView(view, 2131296699, "field 'ivCalendarRight'", ImageView.class);
        ivCalendarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296352, "field 'btnDataReport' and method 'onViewClicked'");
        target.btnDataReport = Utils.castView(view, 2131296352, "field 'btnDataReport'", Button.class);
        btnDataReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCurrentDate = Utils.findRequiredViewAsType(source, 2131297274, "field 'tvCurrentDate'", TextView.class);
        view = Utils.findRequiredView(source, 2131296676, "field 'infoDialysis' and method 'onViewClicked'");
        target.infoDialysis = Utils.castView(view, 2131296676, "field 'infoDialysis'", DayInfoBar.class);
        infoDialysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296675, "field 'infoBloodPressure' and method 'onViewClicked'");
        target.infoBloodPressure = Utils.castView(view, 2131296675, "field 'infoBloodPressure'", DayInfoBar.class);
        infoBloodPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296678, "field 'infoFluidIntake' and method 'onViewClicked'");
        target.infoFluidIntake = Utils.castView(view, 2131296678, "field 'infoFluidIntake'", DayInfoBar.class);
        infoFluidIntakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296440, "field 'cvUrineOutput' and method 'onViewClicked'");
        target.cvUrineOutput = Utils.castView(view, 2131296440, "field 'cvUrineOutput'", CardView.class);
        cvUrineOutputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296685, "field 'infoWeight' and method 'onViewClicked'");
        target.infoWeight = Utils.castView(view, 2131296685, "field 'infoWeight'", DayInfoBar.class);
        infoWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInfoUrine = Utils.findRequiredViewAsType(source, 2131297298, "field 'tvInfoUrine'", TextView.class);
        target.tvRecordUrine = Utils.findRequiredViewAsType(source, 2131297327, "field 'tvRecordUrine'", TextView.class);
        target.cbUrine = Utils.findRequiredViewAsType(source, 2131296375, "field 'cbUrine'", CheckBox.class);
        target.tvInfoUrineData = Utils.findRequiredViewAsType(source, 2131297299, "field 'tvInfoUrineData'", TextView.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, 2131296770, "field 'llBottomView'", LinearLayout.class);
    }

    /**
     * this.target is cleared first, so a second call throws instead of clearing again.
     */
    @Override
    public void unbind() {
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

        // The anonymous listeners capture target. Removing them stops these views from keeping the
        // fragment reachable.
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
