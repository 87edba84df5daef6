/*
 * Builds a popup with one text row per RATES entry, stacked vertically. The constructor colours
 * the row equal to current differently and gives each row a click handler that reports its text
 * and dismisses the popup. The listener is read at click time, so it may be set after
 * construction.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 腹透液浓度下拉框: 列出 "葡萄糖浓度%/钙" 的组合, 当前值高亮, 点选后回调所选文字并关闭.
 */
public class RatePopupWindow extends PopupWindow {

    private static final String[] RATES = {"1.5%/高钙", "1.5%/低钙", "2.5%/高钙", "2.5%/低钙", "4.25%/高钙", "4.25%/低钙"};

    public interface OnRateSelectListener {
        void onSelect(String rate);
    }

    private OnRateSelectListener listener;

    public RatePopupWindow(Context context, String current) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 12dp converted to pixels. On a density 2.0 screen that is 24px of vertical padding and
        // 48px of horizontal padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final String rate : RATES) {
            TextView item = new TextView(context);
            item.setText(rate);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // current must equal a RATES string exactly. A null or any other value leaves every
            // row in the normal colour.
            item.setTextColor(rate.equals(current) ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
            item.setOnClickListener(v -> {
                // With no listener set, a tap only closes the popup.
                if (listener != null) {
                    listener.onSelect(rate);
                }
                dismiss();
            });
            content.addView(item);
        }
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Outside-touchable and focusable together let a tap outside the popup, or the back key,
        // dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setListener(OnRateSelectListener listener) {
        this.listener = listener;
    }
}
