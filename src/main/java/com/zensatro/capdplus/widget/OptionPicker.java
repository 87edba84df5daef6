/*
 * Shows a platform list dialog of the given strings through a shared singleton. A tap reports the
 * chosen string to both listener callbacks, and the dialog closes after the pick, as AlertDialog
 * list items do.
 */
package com.zensatro.capdplus.widget;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * 单选列表: 点选一项即回调该项文字并关闭.
 */
public class OptionPicker {

    private static final OptionPicker INSTANCE = new OptionPicker();

    public static OptionPicker getInstance() {
        return INSTANCE;
    }

    /**
     * 调用方只覆写需要的一个方法.
     */
    public abstract static class OnItemSelectListener {
        public void onSelected(String item) {
        }

        public void onItemSelect(String selectItem) {
        }
    }

    public void showOptionPicker(Context context, String title, final List<String> options,
                                 final OnItemSelectListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(options.toArray(new String[0]), (dialog, which) -> {
                    // which is the tapped index into the array built from options, so it indexes
                    // the list too. Both callbacks fire on every tap.
                    listener.onSelected(options.get(which));
                    listener.onItemSelect(options.get(which));
                })
                .show();
    }
}
