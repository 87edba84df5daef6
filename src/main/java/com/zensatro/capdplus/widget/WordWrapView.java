/*
 * Flow layout that places children left to right and starts a new line when the next child would
 * pass the right margin. onMeasure gives each child fixed padding, measures it at its natural size
 * and counts lines to get the height. onLayout repeats the same line breaking with those sizes and
 * shortens the text of a TextView that is wider than a whole line. The spacing constants are
 * static, so changing one affects every instance.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class WordWrapView extends ViewGroup {

    /**
     * child item horizontal padding
     */
    public static int itemPaddingH =80;
    /**
     * child item vertical padding
     */
    public static int itemPaddingV =20;
    /**
     * child item horizontal margin
     */
    public static int itemMarginH =  50;
    /**
     * line space
     */
    public static int lineSpacing = 40;
    /**
     * Computed once and reused for every later over-wide TextView in this view, recomputed when a
     * text is too short for it.
     */
    private int truncateIndex=0;

    public WordWrapView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int maxWidth = r - l;
        int actualWidth = 0;
        int anchorY = 1;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The running width adds a margin per item, and each child's right edge is placed at
            // that width, so the margin sits to its left. E.g. width 600, margin 50: a 300 px
            // child ends at 350; a 200 px child then reaches 600 > 550, wraps and ends at 250.
            actualWidth += childWidth + itemMarginH ;

            // need to goto new line
            if (actualWidth  > maxWidth - itemMarginH ) {
                // move to a new line unless this is the first item
                if (i != 0) {
                    anchorY++;
                    actualWidth = childWidth + itemMarginH ;
                }

                // can't set width for  child
                if (actualWidth  > maxWidth - itemMarginH ) {
                    // truncate the child
                    if (child instanceof TextView) {
                        TextView childTv = (TextView)child ;
                        if (truncateIndex==0 || truncateIndex > childTv.getText().toString().length()) {
                            // Keeps the share of characters that fits the line, less one. E.g. 40
                            // characters, width 600, margin 50 and a child 800 px wide give
                            // 40*500/800 - 1 = 24 characters.
                            truncateIndex = childTv.getText().toString().length()*(maxWidth-2*itemMarginH)/childWidth - 1 ;
                        }
                        childTv.setText(childTv.getText().toString().substring(0,truncateIndex) + "...");
                    }
                    // clamp the child to the available width
                    actualWidth = maxWidth - itemMarginH ;
                    // The clamped child runs from the margin to width minus margin, on a line of
                    // its own.
                    childWidth = maxWidth - 2*itemMarginH ;
                }
            }


            int anchorX = actualWidth ;
            // Lines are numbered from 1, so line n ends at n times (child height + spacing), which
            // leaves one spacing above the first line.
            int startY = (childHeight +  lineSpacing) * (anchorY);


            child.layout(anchorX - childWidth, startY - childHeight, anchorX, startY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int actualWidth = MeasureSpec.getSize(widthMeasureSpec);

        int childCount = getChildCount();
        int actualWidth2 = 0;
        int anchorY = 1;
        int actualHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setPadding(itemPaddingH, itemPaddingV, itemPaddingH, itemPaddingV);
            // A spec of 0 means UNSPECIFIED with size 0, so each child reports its natural size
            // including the padding just set.
            child.measure(0, 0);

            int childMeasureWidth = child.getMeasuredWidth();
            int childMeasureHeight = child.getMeasuredHeight();

            actualWidth2 += childMeasureWidth  + itemMarginH ;

            if (actualWidth2  > actualWidth - itemMarginH ) {
                if (i != 0) {
                    anchorY++;
                    actualWidth2 = childMeasureWidth + itemMarginH;
                }
            }
            // The height multiplies the last child's height by the line count, which assumes
            // children of equal height. setMeasuredDimension then adds one more spacing below.
            actualHeight = (childMeasureHeight +  lineSpacing) * (anchorY);
        }

        setMeasuredDimension(actualWidth, actualHeight + lineSpacing);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
