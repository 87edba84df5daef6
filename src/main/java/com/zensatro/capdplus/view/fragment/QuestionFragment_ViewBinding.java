/*
 * Looks up three views in a fragment's layout by id, stores them in that fragment's fields, and
 * clears the same fields on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import com.zensatro.capdplus.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    /**
     * The target is kept so that unbind clears the same fragment. All three ids must exist in
     * source, or the lookup fails with the quoted field name.
     */
    public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
        this.target = target;

        target.educationRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_recycler_view, "field 'educationRecyclerView'", RecyclerView.class);
        target.cvEmptyEducation = Utils.findRequiredViewAsType(source, R.id.cv_empty_education, "field 'cvEmptyEducation'", CardView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied and nulled first, so a second unbind call throws instead of clearing
        // twice.
        QuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.educationRecyclerView = null;
        target.cvEmptyEducation = null;
        target.mSwipeRefreshLayout = null;
    }
}
