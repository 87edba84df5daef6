/*
 * Subclasses the platform KeyboardView without adding behaviour. Its single constructor takes
 * attributes, which is the form that layout inflation calls.
 */
package com.zensatro.capdplus.widget.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 页面内的数字键盘, 布局中声明; 键盘内容与按键处理由页面设置.
 */
public class CustomBoardKeyboardView extends KeyboardView {

    public CustomBoardKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
