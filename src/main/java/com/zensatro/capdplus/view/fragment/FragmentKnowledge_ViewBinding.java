/*
 * Binds the knowledge fragment's two ViewPager fields and its line view from an inflated layout,
 * and sets them back to null on unbind.
 */
package com.zensatro.capdplus.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FragmentKnowledge_ViewBinding implements Unbinder {
    private FragmentKnowledge target;

    /**
     * Each lookup throws at once if the id is missing from source, or if a pager view is not a
     * ViewPager, so a layout change fails here at bind time rather than later when the fields are
     * used.
     */
    public FragmentKnowledge_ViewBinding(FragmentKnowledge target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_knowledge, "field 'viewPager'", ViewPager.class);
        target.knowledgeListvp = Utils.findRequiredViewAsType(source, R.id.knowledge_information_list_vp, "field 'knowledgeListvp'", ViewPager.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        FragmentKnowledge target = this.target;
        // The first unbind call clears target, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.knowledgeListvp = null;
        target.line = null;
    }
}
