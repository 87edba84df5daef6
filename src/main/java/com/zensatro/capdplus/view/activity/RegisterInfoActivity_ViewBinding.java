/*
 * Binds RegisterInfoActivity's eleven view fields to views in source and sends clicks from seven
 * rows and buttons to its viewClick method; unbind reverses both. The constructor fills the fields
 * first and then attaches one debouncing listener per clickable view. It keeps those clickable
 * views in its own fields, because none of them is an activity field and unbind must still reach
 * them. unbind may run only once: target is cleared first, so a second call throws.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a repeated unbind throw.
     */
    private RegisterInfoActivity target;

    /**
     * Views that carry listeners. These references are all unbind has to reach them, since the
     * activity does not hold them.
     */
    private View birthClickView;
    private View operateDateClickView;
    private View medicineHospClickView;
    private View flowUpHospClickView;
    private View cityClickView;
    private View backClickView;
    private View submitClickView;

    public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity activity, View source) {
        this.target = activity;

        // Each required lookup throws, naming the field, when its id is absent, so binding fails
        // at once on a layout that lacks any of these views.
        activity.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavBar.class);
        activity.registerTipTv = Utils.findRequiredViewAsType(source, R.id.register_tip_tv, "field 'registerTipTv'", TextView.class);
        activity.birthTv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birthTv'", TextView.class);
        activity.operateDateTv = Utils.findRequiredViewAsType(source, R.id.operate_date_tv, "field 'operateDateTv'", TextView.class);
        activity.medicineHospTv = Utils.findRequiredViewAsType(source, R.id.medicine_hosp_tv, "field 'medicineHospTv'", TextView.class);
        activity.flowUpHospTv = Utils.findRequiredViewAsType(source, R.id.flow_up_hosp_tv, "field 'flowUpHospTv'", TextView.class);
        activity.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        activity.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
        activity.medicineEt = Utils.findRequiredViewAsType(source, R.id.medicine_et, "field 'medicineEt'", EditText.class);
        // medicineLine is typed as a plain View, so no cast is needed; its visibility is toggled
        // together with medicineRl.
        activity.medicineLine = Utils.findRequiredView(source, R.id.medicine_line, "field 'medicineLine'");
        activity.medicineRl = Utils.findRequiredViewAsType(source, R.id.medicine_rl, "field 'medicineRl'", RelativeLayout.class);

        // All seven listeners call viewClick, which switches on the clicked view's id. A new
        // clickable row needs both a lookup here and a case in viewClick.
        View view1 = Utils.findRequiredView(source, R.id.birth_rl, "method 'viewClick'");
        birthClickView = view1;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, so a double tap on submit reaches viewClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.viewClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.operate_date_rl, "method 'viewClick'");
        operateDateClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.viewClick(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.medicine_hosp_rl, "method 'viewClick'");
        medicineHospClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.viewClick(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.flow_up_hosp_rl, "method 'viewClick'");
        flowUpHospClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.viewClick(v);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.city_rl, "method 'viewClick'");
        cityClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.viewClick(v);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.back, "method 'viewClick'");
        backClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.viewClick(v);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.submit, "method 'viewClick'");
        submitClickView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so the binding counts as cleared even if
        // a later step throws.
        RegisterInfoActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.navBar = null;
        activity.registerTipTv = null;
        activity.birthTv = null;
        activity.operateDateTv = null;
        activity.medicineHospTv = null;
        activity.flowUpHospTv = null;
        activity.cityTv = null;
        activity.addressEt = null;
        activity.medicineEt = null;
        activity.medicineLine = null;
        activity.medicineRl = null;

        // Detaching each listener drops its reference to the activity; the view field is then
        // nulled as well.
        birthClickView.setOnClickListener(null);
        birthClickView = null;
        operateDateClickView.setOnClickListener(null);
        operateDateClickView = null;
        medicineHospClickView.setOnClickListener(null);
        medicineHospClickView = null;
        flowUpHospClickView.setOnClickListener(null);
        flowUpHospClickView = null;
        cityClickView.setOnClickListener(null);
        cityClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
