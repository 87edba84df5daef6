/*
 * Draws solid dividers between RecyclerView items. getItemOffsets reserves size pixels below or to
 * the right of each item that gets a divider, and onDraw paints a rectangle of that size into the
 * same gap. Both consult hasDivider, so the reserved space and the painted lines always match.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纯色分割线. orientation 为 0 时在每项下方画横线(纵向列表), 否则在每项右侧画竖线;
 * drawLast 为 false 时最后一项后面不画.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final boolean drawLast;
    private final Paint paint = new Paint();

    public DividerItemDecoration2(Context context, int orientation, int size, int color, boolean drawLast) {
        this.orientation = orientation;
        this.size = size;
        this.drawLast = drawLast;
        paint.setColor(color);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // With drawLast false, only the item at position itemCount - 1 is skipped. For 5 items,
        // positions 0-3 get a divider and position 4 does not.
        return drawLast || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            // Orientation 0 gives a bottom offset, so size 2 leaves a 2px gap under each item; any
            // other orientation gives a right offset of the same size.
            outRect.set(0, 0, orientation == 0 ? 0 : size, orientation == 0 ? size : 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are painted just for items currently
        // laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == 0) {
                // The line spans the list's width inside its horizontal padding and fills the
                // offset reserved below the child.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                // The vertical line fills the right offset and spans the list's height inside its
                // vertical padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
