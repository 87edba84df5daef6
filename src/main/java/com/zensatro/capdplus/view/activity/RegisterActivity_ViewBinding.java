/*
 * Binds RegisterActivity's layout views to its fields and sends clicks from four views to its
 * identitySelect method; unbind undoes both. The constructor looks up each required view in source
 * and casts it to the field's type. It also keeps the clickable views in its own fields so unbind
 * can later clear their listeners. unbind works once per binding: a second call throws, because
 * target has already been cleared.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.textview.HanSansCNMediumTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind, which is how a repeated unbind is detected.
     */
    private RegisterActivity target;

    /**
     * These views carry click listeners and are kept only so unbind can detach them;
     * identityClickView2 holds the cb1 view.
     */
    private View identityClickView1;
    private View identityClickView2;
    private View identityClickView3;
    private View btnRegisterView;

    public RegisterActivity_ViewBinding(final RegisterActivity activity, View source) {
        this.target = activity;

        // Each lookup throws, naming the field, if the id is missing from source. A layout that
        // lacks any of these ids therefore cannot be bound.
        activity.identityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'identityTv'", TextView.class);
        activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        activity.maleRbtn = Utils.findRequiredViewAsType(source, R.id.male_rbtn, "field 'maleRbtn'", RadioButton.class);
        activity.femaleRbtn = Utils.findRequiredViewAsType(source, R.id.female_rbtn, "field 'femaleRbtn'", RadioButton.class);
        activity.sexRadio = Utils.findRequiredViewAsType(source, R.id.sex_radio, "field 'sexRadio'", RadioGroup.class);
        activity.belongHosTv = Utils.findRequiredViewAsType(source, R.id.belong_hos_tv, "field 'belongHosTv'", TextView.class);
        activity.hospitalNameTv = Utils.findRequiredViewAsType(source, R.id.hospital_name_tv, "field 'hospitalNameTv'", TextView.class);
        activity.selectHospitalTv = Utils.findRequiredViewAsType(source, R.id.select_hospital_tv, "field 'selectHospitalTv'", TextView.class);
        activity.delarationCk = Utils.findRequiredViewAsType(source, R.id.delaration_ck, "field 'delarationCk'", CheckBox.class);
        activity.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        activity.hospitalDetailRl = Utils.findRequiredViewAsType(source, R.id.hospital_detail_rl, "field 'hospitalDetailRl'", RelativeLayout.class);
        activity.hospitalDetailEt = Utils.findRequiredViewAsType(source, R.id.hospital_detail_et, "field 'hospitalDetailEt'", EditText.class);
        // btnregister is both a field and a click source, so it is looked up once as a plain View.
        // That instance is cast for the field and also given the listener.
        View view1 = Utils.findRequiredView(source, R.id.btnregister, "field 'btnregister' and method 'identitySelect'");
        activity.btnregister = Utils.castView(view1, R.id.btnregister, "field 'btnregister'", HanSansCNMediumTextView.class);
        btnRegisterView = view1;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, so a quick double tap reaches identitySelect only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.identitySelect(v);
            }
        });

        // identity_layout1, cb1, identity_layout3 and btnregister all call identitySelect, so that
        // method must tell them apart by the id of the View it receives.
        View view2 = Utils.findRequiredView(source, R.id.identity_layout1, "method 'identitySelect'");
        identityClickView1 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.identitySelect(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.cb1, "method 'identitySelect'");
        identityClickView2 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.identitySelect(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.identity_layout3, "method 'identitySelect'");
        identityClickView3 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.identitySelect(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The binding is marked cleared by nulling target before any activity field is touched.
        RegisterActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.identityTv = null;
        activity.etName = null;
        activity.maleRbtn = null;
        activity.femaleRbtn = null;
        activity.sexRadio = null;
        activity.belongHosTv = null;
        activity.hospitalNameTv = null;
        activity.selectHospitalTv = null;
        activity.delarationCk = null;
        activity.lineView = null;
        activity.hospitalDetailRl = null;
        activity.hospitalDetailEt = null;
        activity.btnregister = null;

        // Setting the listener to null drops the anonymous listener, and with it the listener's
        // reference to the activity.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;

        identityClickView1.setOnClickListener(null);
        identityClickView1 = null;
        identityClickView2.setOnClickListener(null);
        identityClickView2 = null;
        identityClickView3.setOnClickListener(null);
        identityClickView3 = null;

    }
}
