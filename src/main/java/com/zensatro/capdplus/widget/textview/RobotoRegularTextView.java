/*
 * Read-only text view that loads the Roboto-Regular TrueType asset through the FontLoader
 * singleton and turns off font padding. Each constructor calls applyFont after super, so XML and
 * code creation give the same result.
 */
package com.zensatro.capdplus.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zensatro.capdplus.callback.FontLoader;

public class RobotoRegularTextView extends TextView {
    public RobotoRegularTextView(Context context) {
        super(context);
        applyFont(context);
    }

    /**
     * Unlike the other font views, this one loads a .ttf file. Only the path string differs, and
     * the path must match the asset's exact name.
     */
    private void applyFont (Context context) {
        Typeface typeface = FontLoader.getInstance().loadTypeface(context, "fonts/Roboto-Regular.ttf");
        setTypeface(typeface);
        setIncludeFontPadding(false);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }
}
