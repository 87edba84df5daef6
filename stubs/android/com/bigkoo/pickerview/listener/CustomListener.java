// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (library served by no registry): hands the
 * inflated custom top layout of a picker to the caller so it can wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
