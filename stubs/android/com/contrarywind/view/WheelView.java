// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

/**
 * Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView; the library is served by
 * no registry). Written from this project's callers: a scrolling wheel of text items, built on
 * android.widget.NumberPicker.
 */
public class WheelView extends NumberPicker {

    private boolean cyclic = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setDisplayedValues(new String[]{""});
    }

    /** Shows the adapter's items; the current position is kept where it still exists. */
    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] items = new String[Math.max(count, 1)];
        for (int i = 0; i < items.length; i++) {
            items[i] = i < count ? String.valueOf(adapter.getItem(i)) : "";
        }
        int current = Math.min(getValue(), items.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(current);
        setWrapSelectorWheel(cyclic);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }
}
