// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.bigkoo.pickerview.d;

import android.view.View;

/**
 * Stand-in for Android-PickerView's option-select listener under the short name the project uses
 * (com.bigkoo.pickerview.d.e; same job as listener.OnOptionsSelectListener).
 */
public interface e {
    void a(int options1, int options2, int options3, View v);
}
