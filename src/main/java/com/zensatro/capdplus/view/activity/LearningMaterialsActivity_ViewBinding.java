/*
 * Connects the activity's annotated fields and its back-button handler to views in the inflated
 * layout, and undoes that connection in unbind. Each lookup is required, so a missing id fails at
 * construction with the quoted field name in the error message.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LearningMaterialsActivity_ViewBinding implements Unbinder {
    private LearningMaterialsActivity target;

    private View viewClick;

    public LearningMaterialsActivity_ViewBinding(final LearningMaterialsActivity target, View source) {
        this.target = target;
        target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
        target.cvEmptyEducation = Utils.findRequiredViewAsType(source, R.id.cv_empty_education, "field 'cvEmptyEducation'", CardView.class);
        target.authHospitalRl = Utils.findRequiredViewAsType(source, R.id.auth_hospital_rl, "field 'authHospitalRl'", RelativeLayout.class);
        viewClick = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats, before
        // reaching the activity's onViewClicked.
        viewClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LearningMaterialsActivity target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.dataLv = null;
            target.cvEmptyEducation = null;
            target.authHospitalRl = null;
            viewClick.setOnClickListener(null);
            viewClick = null;
        }
    }

}
