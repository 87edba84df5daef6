/*
 * ViewGroup constructed from code only, whose onLayout leaves its children unpositioned.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.view.ViewGroup;

public class LogisticsStepView extends ViewGroup {

    public LogisticsStepView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
