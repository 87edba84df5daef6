package com.zensatro.capdplus.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds three required views of QuestionFragment. A missing or wrongly typed id throws
 * IllegalStateException at bind time.
 */
public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
        this.target = target;

        target.educationRecyclerView = Utils.findRequiredViewAsType(source, 2131296306, "field 'educationRecyclerView'", RecyclerView.class);
        target.cvEmptyEducation = Utils.findRequiredViewAsType(source, 2131296436, "field 'cvEmptyEducation'", CardView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131296745, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        // Unbinding works once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.educationRecyclerView = null;
        target.cvEmptyEducation = null;
        target.mSwipeRefreshLayout = null;
    }
}
