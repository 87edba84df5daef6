/*
 * Binds NavBar's view fields. The constructor finds each required view by id under source, checks
 * it against the field's type and assigns it. unbind clears the same fields so the views can be
 * released.
 */
package com.zensatro.capdplus.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class NavBar_ViewBinding implements Unbinder {
    private NavBar target;

    public NavBar_ViewBinding(NavBar target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // string names the field in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
        target.llBlood = Utils.findRequiredViewAsType(source, R.id.ll_blood, "field 'llBlood'", RelativeLayout.class);
        target.textBlood = Utils.findRequiredViewAsType(source, R.id.text_blood, "field 'textBlood'", TextView.class);
    }

    @Override
    public void unbind() {
        NavBar target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.rightTv = null;
        target.leftTv = null;
        target.backIv = null;
        target.llBlood = null;
        target.textBlood = null;
    }
}
