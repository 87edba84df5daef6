/*
 * Binds the pull-to-refresh list layout to the activity's ptr field on construction and clears it
 * in unbind. The lookup is required, so a missing view id fails immediately, and unbinding a
 * second time throws.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;
        // The raw PtrAutoLoadMoreLayout class is passed, and the result is assigned to the field
        // declared with RecyclerView as its type argument.
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrAutoLoadMoreLayout.class);
    }

    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ptr = null;
        }
    }
}
