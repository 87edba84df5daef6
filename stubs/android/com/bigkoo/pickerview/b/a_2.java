// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;

/**
 * Stand-in for Android-PickerView's options picker builder under the short name the project uses
 * (com.bigkoo.pickerview.b.a_2): the same builder as OptionsPickerBuilder, with the listener type
 * d.e and the short names i (labels), g (decor view) and a (build).
 */
public class a_2 extends OptionsPickerBuilder {

    public a_2(Context context, e listener) {
        super(context, listener::a);
    }

    public void i(String label1, String label2, String label3) {
        setLabels(label1, label2, label3);
    }

    public void g(ViewGroup decorView) {
        setDecorView(decorView);
    }

    public b_2 a() {
        return new b_2(this);
    }
}
