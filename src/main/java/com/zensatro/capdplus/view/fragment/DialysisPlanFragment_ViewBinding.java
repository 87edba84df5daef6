package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class DialysisPlanFragment_ViewBinding implements Unbinder {
    private DialysisPlanFragment target;

    private View totalNumView;
    private View addPlanView;

    public DialysisPlanFragment_ViewBinding(final DialysisPlanFragment target, View source) {
        this.target = target;

        View view;
        target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tvWeekday'", TextView.class);
        target.ivEmptyDialysisPlan = Utils.findRequiredViewAsType(source, R.id.iv_empty_dialysis_plan, "field 'ivEmptyDialysisPlan'", ImageView.class);
        target.tvEmptyDialysisPlan = Utils.findRequiredViewAsType(source, R.id.tv_empty_dialysis_plan, "field 'tvEmptyDialysisPlan'", TextView.class);
        target.lvDialysisPlan = Utils.findRequiredViewAsType(source, R.id.lv_dialysis_plan, "field 'lvDialysisPlan'", ListView.class);
        target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_total_num, "field 'rlTotalNum' and method 'onViewClicked'");
        target.rlTotalNum = Utils.castView(view, R.id.rl_total_num, "field 'rlTotalNum'", RelativeLayout.class);
        totalNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_plan, "field 'btnAddPlan' and method 'onViewClicked'");
        target.btnAddPlan = Utils.castView(view, R.id.btn_add_plan, "field 'btnAddPlan'", Button.class);
        addPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DialysisPlanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWeekday = null;
        target.ivEmptyDialysisPlan = null;
        target.tvEmptyDialysisPlan = null;
        target.lvDialysisPlan = null;
        target.ivNum = null;
        target.tvTotalNum = null;
        target.rlTotalNum = null;
        target.btnAddPlan = null;

        totalNumView.setOnClickListener(null);
        totalNumView = null;
        addPlanView.setOnClickListener(null);
        addPlanView = null;
    }
}
