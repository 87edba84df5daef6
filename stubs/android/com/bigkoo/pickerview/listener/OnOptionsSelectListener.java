// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectListener (library served by no registry): gets
 * the chosen position of each of the picker's three wheels.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
