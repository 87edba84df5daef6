// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (library served by no registry), written from
 * this project's callers. Up to three linked wheels in a panel at the bottom of the screen, over a
 * dimmed backdrop: moving a wheel refills the wheels after it from the nested lists, and confirming
 * reports the chosen positions to the builder's listener.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private final FrameLayout backdrop;
    private final LinearLayout panel;
    private final WheelView[] wheels = new WheelView[3];
    private final View[] columns = new View[3];
    private List<?> items1;
    private List<?> items2;
    private List<?> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(builder.bgColor);
        panel.setClickable(true);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, panel, false);
            panel.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.addView(text("取消", builder.cancelColor, v -> dismiss()));
            TextView title = text(builder.title, builder.titleColor, null);
            title.setGravity(Gravity.CENTER);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(text("确定", builder.submitColor, v -> {
                returnData();
                dismiss();
            }));
            panel.addView(bar);
        }
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setGravity(Gravity.CENTER);
            wheels[i] = new WheelView(context);
            wheels[i].setCyclic(builder.cyclic);
            // NumberPicker.setTextSize exists only from API 29, so below that this stub leaves the
            // platform's text size on the wheels, while Android-PickerView applies the configured
            // size on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                        context.getResources().getDisplayMetrics()));
            }
            column.addView(wheels[i]);
            if (builder.labels[i] != null && builder.labels[i].length() > 0) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                label.setTextSize(builder.textSize);
                column.addView(label);
            }
            columns[i] = column;
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(1);
            fill(2);
        });
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(2));
        panel.addView(row);
        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(builder.outSideColor);
        backdrop.setClickable(true);
        backdrop.setOnClickListener(v -> {
            if (builder.outSideCancelable) {
                dismiss();
            }
        });
        backdrop.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView text(String s, int color, View.OnClickListener click) {
        TextView view = new TextView(builder.context);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setOnClickListener(click);
        return view;
    }

    /** Two linked wheels: options2.get(i) is the second wheel's list while the first is at i. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    /** Three linked wheels; options3.get(i).get(j) is the third wheel's list. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(0);
        wheels[0].setCurrentItem(builder.option1);
        fill(1);
        wheels[1].setCurrentItem(builder.option2);
        fill(2);
    }

    private static List<?> at(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : Collections.emptyList();
    }

    private void fill(int level) {
        int first = wheels[0].getCurrentItem();
        List<?> items = level == 0 ? items1 : level == 1 ? (items2 == null ? null : at(items2, first))
                : (items3 == null ? null : at(at(items3, first), wheels[1].getCurrentItem()));
        columns[level].setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items != null) {
            wheels[level].setAdapter(new ArrayWheelAdapter<>(items));
            if (builder.restoreItem && level > 0) {
                wheels[level].setCurrentItem(0);
            }
        }
    }

    /** Shows the picker over the decor view (or the activity's content view). */
    public void show() {
        ViewGroup parent = builder.decorView;
        if (parent == null && builder.context instanceof Activity) {
            parent = ((Activity) builder.context).findViewById(android.R.id.content);
        }
        if (parent != null && backdrop.getParent() == null) {
            parent.addView(backdrop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Hides the picker. */
    public void dismiss() {
        if (backdrop.getParent() != null) {
            ((ViewGroup) backdrop.getParent()).removeView(backdrop);
        }
    }

    /** Reports the wheels' current positions to the listener. */
    public void returnData() {
        builder.listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem(), panel);
    }
}
