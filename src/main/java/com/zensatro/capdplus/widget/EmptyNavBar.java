/*
 * TranslucentNavBar variant that provides the nav_bar_translucent_empty layout through getLayoutId
 * and sets the colorWhite resource as its colour in initColor.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zensatro.capdplus.R;
import com.calmeto.views.navigation.TranslucentNavBar;

/**
 * 透明Bar
 */
public class EmptyNavBar extends TranslucentNavBar {

    public EmptyNavBar(Context context) {
        super(context);
    }

    public EmptyNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nav_bar_translucent_empty;
    }

    @Override
    protected void initColor() {
        setColor(getResources().getColor(R.color.colorWhite));
    }

}
