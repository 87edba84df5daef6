/*
 * Binds MyHospitalFragment with ButterKnife. The constructor fetches six views into the fragment's
 * fields and sets debouncing listeners on four views, all calling linkHospitalClick: the two study
 * tabs, the hospital name and the link button. unbind nulls the fields and removes the listeners,
 * and clears its own target reference only at the end.
 */
package com.zensatro.capdplus.view.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MyHospitalFragment_ViewBinding implements Unbinder {
    private MyHospitalFragment target;

    /**
     * The four listener views are kept so unbind can detach them. btn_link_hospital is reachable
     * only through linkHospitalView.
     */
    private View studyArticleView;
    private View studyPaperView;
    private View hospitalNameView;
    private View linkHospitalView;

    public MyHospitalFragment_ViewBinding(final MyHospitalFragment target, View source) {
        this.target = target;

        View view;
        // Views that are both fields and click targets are found untyped first and then cast, so
        // the same view is stored and also given the listener.
        view = Utils.findRequiredView(source, R.id.study_article_tv, "field 'studyArticleTv' and method 'linkHospitalClick'");
        target.studyArticleTv = Utils.castView(view, R.id.study_article_tv, "field 'studyArticleTv'", TextView.class);
        studyArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.linkHospitalClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_paper_tv, "field 'studyPaperTv' and method 'linkHospitalClick'");
        target.studyPaperTv = Utils.castView(view, R.id.study_paper_tv, "field 'studyPaperTv'", TextView.class);
        studyPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.linkHospitalClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hospital_name_tv, "field 'hospitalNameTv' and method 'linkHospitalClick'");
        target.hospitalNameTv = Utils.castView(view, R.id.hospital_name_tv, "field 'hospitalNameTv'", TextView.class);
        hospitalNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.linkHospitalClick(v);
            }
        });
        // Plain fields get a typed lookup, which throws on a missing id or the wrong class.
        target.authHospitalRl = Utils.findRequiredViewAsType(source, R.id.auth_hospital_rl, "field 'authHospitalRl'", RelativeLayout.class);
        target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
        target.cvEmptyEducation = Utils.findRequiredViewAsType(source, R.id.cv_empty_education, "field 'cvEmptyEducation'", CardView.class);
        // This view is bound for its listener only, so the error message names just the method.
        view = Utils.findRequiredView(source, R.id.btn_link_hospital, "method 'linkHospitalClick'");
        linkHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.linkHospitalClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyHospitalFragment target = this.target;
        // This throws only after a completed unbind, because target is nulled on the method's last
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.studyArticleTv = null;
        target.studyPaperTv = null;
        target.hospitalNameTv = null;
        target.authHospitalRl = null;
        target.dataLv = null;
        target.cvEmptyEducation = null;

        // Detaching drops each anonymous listener's reference to the fragment, which it holds
        // through the final target parameter.
        studyArticleView.setOnClickListener(null);
        studyArticleView = null;
        studyPaperView.setOnClickListener(null);
        studyPaperView = null;
        hospitalNameView.setOnClickListener(null);
        hospitalNameView = null;
        linkHospitalView.setOnClickListener(null);
        linkHospitalView = null;

        this.target = null;
    }
}
