// Stand-in (stubs/) for the Android-PickerView library, which no registry serves; written from this project's callers.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Stand-in for Android-PickerView's OptionsPickerBuilder (library served by no registry), written
 * from this project's callers. It holds the look and the starting selection of an options picker;
 * build() makes the picker.
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title = "";
    public int textSize = 18;
    public int dividerColor = Color.LTGRAY;
    public int bgColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public int cancelColor = Color.BLUE;
    public int submitColor = Color.BLUE;
    public int outSideColor = 0x60000000;
    public int option1;
    public int option2;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public boolean restoreItem;
    public boolean centerLabel;
    public String[] labels = {"", "", ""};
    public ViewGroup decorView;
    public int layoutRes;
    public CustomListener customListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Title text. */
    public void setTitleText(String title) {
        this.title = title;
    }

    /** Wheel and label text size, in sp. */
    public void setContentTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Colour of the line between the top bar and the wheels. */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /** Starting position of the first wheel. */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    /** Starting positions of the first two wheels. */
    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    /** Background colour of the picker panel. */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /** Title text colour. */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** Cancel button colour. */
    public void setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
    }

    /** Confirm button colour. */
    public void setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
    }

    /**
     * Whether the later wheels go back to their first item when an earlier wheel moves (not yet
     * applied by this stand-in).
     */
    public void isRestoreItem(boolean restoreItem) {
    }

    /** Whether only the selected row shows the labels; the stand-in only keeps the choice. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    /** Whether a tap outside the panel closes the picker (not yet applied by this stand-in). */
    public void setOutSideCancelable(boolean outSideCancelable) {
    }

    /** Colour that dims the screen around the panel. */
    public void setOutSideColor(int outSideColor) {
        this.outSideColor = outSideColor;
    }

    /** Unit text shown after each wheel; empty shows none. */
    public void setLabels(String label1, String label2, String label3) {
        labels = new String[]{label1, label2, label3};
    }

    /** The view the picker is shown in (defaults to the activity's content view). */
    public void setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
    }

    /** A layout shown in place of the default top bar; its buttons are wired by the listener. */
    public void setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
