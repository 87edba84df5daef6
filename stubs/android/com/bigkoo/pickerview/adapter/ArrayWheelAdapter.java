// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/**
 * Stand-in for Android-PickerView's ArrayWheelAdapter (library served by no registry), written from
 * this project's callers: the items a WheelView shows, each as its String.valueOf.
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
