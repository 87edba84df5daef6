// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.bigkoo.pickerview.f;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * Stand-in for Android-PickerView's options picker under the short name the project uses
 * (com.bigkoo.pickerview.f.b_2): the same picker as OptionsPickerView, with A = two linked wheels.
 */
public class b_2 extends OptionsPickerView {

    public b_2(OptionsPickerBuilder builder) {
        super(builder);
    }

    public void A(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2);
    }
}
