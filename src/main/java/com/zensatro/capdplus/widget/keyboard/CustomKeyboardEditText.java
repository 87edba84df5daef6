/*
 * Text field meant to be filled without the system keyboard. Every touch is still passed to the
 * base class so the cursor moves. The field then takes focus and is told not to raise the soft
 * input on focus, and any soft keyboard open on its window is hidden.
 */
package com.zensatro.capdplus.widget.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CustomKeyboardEditText extends EditText {
    public CustomKeyboardEditText(Context context) {
        super(context);
    }

    /**
     * Hiding needs an attached window: before attachment getWindowToken returns null and the call
     * is skipped. HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder = this.getWindowToken();
        if (binder != null) {
            inputManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The result of super is ignored and true is returned, so this view consumes every touch event
     * it receives.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        requestFocus();
        requestFocusFromTouch();
        // setShowSoftInputOnFocus exists only from API 21. On older versions only hideKeyboard
        // keeps the keyboard away, after it has already been asked to show.
        if(Build.VERSION.SDK_INT >= 21) {
            this.setShowSoftInputOnFocus(false);
        }
        this.hideKeyboard();
        return true;
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
