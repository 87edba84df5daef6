/*
 * Read-only text view fixed to the SourceHanSansSC-Medium font asset. Each constructor calls
 * applyFont after super, and applyFont fetches the typeface from the FontLoader singleton by asset
 * path and disables font padding.
 */
package com.zensatro.capdplus.widget.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zensatro.capdplus.callback.FontLoader;

@SuppressLint("AppCompatCustomView")
public class HanSansCNMediumTextView extends TextView {
    public HanSansCNMediumTextView(Context context) {
        super(context);
        applyFont(context);
    }

    /**
     * The asset path must name a file under the app's assets folder. The typeface loaded for it
     * replaces any typeface set from XML, because this runs after the base constructor.
     */
    private void applyFont (Context context) {
        Typeface typeface = FontLoader.getInstance().loadTypeface(context, "fonts/SourceHanSansSC-Medium.otf");
        setTypeface(typeface);
        setIncludeFontPadding(false);
    }

    public HanSansCNMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public HanSansCNMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }
}
