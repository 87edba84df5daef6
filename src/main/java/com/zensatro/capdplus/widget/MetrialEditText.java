/*
 * EditText that draws a tinted clear icon at its right edge while it holds text, and empties the
 * field when a touch ends over that icon. onTextChanged detects the switch between empty and
 * non-empty and starts one of two animators: widthAnimator slides the icon in from past the right
 * edge, and alphaAnimator shrinks it away. onDraw reads whichever animator is running and keeps
 * invalidating until it stops. onMeasure reserves right padding so typed text does not run under
 * the icon.
 */
package com.zensatro.capdplus.widget;

import com.zensatro.capdplus.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MetrialEditText extends AppCompatEditText {

    private Bitmap bitmapClear;

    private boolean showClear = false;

    private int interval;
    private int clearWidth;
    private int extraOffset = 0;
    private int endPadding;

    private ValueAnimator alphaAnimator;
    private ValueAnimator widthAnimator;

    public MetrialEditText(Context context) {
        super(context);
        init(context);
    }

    public MetrialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MetrialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // ARGB_8888 keeps transparency for non-opaque drawables, and RGB_565 is enough for opaque
        // ones. createBitmap needs a positive intrinsic width and height.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;

    }

    private void cancelAnimations() {
        // end() jumps each animator to its final value, so the next start begins from its first
        // value rather than partway through.
        alphaAnimator.end();
        widthAnimator.end();
    }

    private void init(Context context) {
        bitmapClear = loadClearBitmap(R.mipmap.widget_edittext_clear, context);
        interval = dpToPx(16);
        clearWidth = dpToPx(16);
        // The reserved padding is the icon plus a gap on each side. For example, at density 2 each
        // part is 32 px, so 96 px are reserved.
        endPadding = clearWidth + interval + interval;
        alphaAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(200);
        // The offset runs from clearWidth + interval down to 0. At the start the icon sits wholly
        // past the right edge, and it slides left into place.
        widthAnimator = ValueAnimator.ofInt(clearWidth + interval, 0).setDuration(200);
    }

    private void hideClear() {
        cancelAnimations();
        alphaAnimator.start();
        invalidate();
    }

    private void showClearButton() {
        cancelAnimations();
        widthAnimator.start();
        invalidate();
    }

    public Bitmap loadClearBitmap(int drawableResId, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        drawable = DrawableCompat.wrap(drawable);
        // The tint uses the hint colour read once here, so later hint colour changes do not reach
        // the icon.
        DrawableCompat.setTint(drawable, getCurrentHintTextColor());
        return drawableToBitmap(drawable);
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 1.75 gives 17.5
        // + 0.5, which becomes 18.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    protected void drawClearIcon(int offset, Canvas canvas) {
        // getScrollX keeps the icon at the visible right edge while long text scrolls the content
        // sideways.
        int startX = getWidth() + getScrollX() - interval - extraOffset + offset;
        int endX = startX - clearWidth;
        int startY = (getHeight() - clearWidth) / 2;
        int endY = startY + clearWidth;
        Rect rect = new Rect(endX, startY, startX, endY);
        canvas.drawBitmap(bitmapClear, null, rect, null);
    }

    // draws the icon scaled by factor around its centre
    protected void drawClearIconAnimated(float factor, Canvas canvas) {
        float endX = getWidth() + getScrollX() - interval - extraOffset;
        float remaining = 1 - factor;

        // Example with factor 0.5: the rect is half of clearWidth wide and inset by a quarter on
        // each side, so it stays centred in the full-size slot.
        int startX = (int) (getWidth() + getScrollX() - interval - extraOffset - clearWidth * (remaining / 2 + factor));

        int startY = (int) ((getHeight() - clearWidth * factor) / 2);

        Rect rect = new Rect(startX, startY, (int) (endX - clearWidth * remaining / 2), (int) (startY + clearWidth * factor));
        canvas.drawBitmap(bitmapClear, null, rect, null);

    }

    public Bitmap getBitmapClear() {
        return bitmapClear;
    }



    public int getInterval() {
        return interval;
    }



    public int getWidthClear() {
        return clearWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        if (widthAnimator.isRunning()) {
            drawClearIcon((Integer) widthAnimator.getAnimatedValue(), canvas);
            // Requesting another frame keeps the slide advancing. Once the animator stops, the
            // showClear branch draws the icon at rest.
            invalidate();
        } else if (showClear) {
            drawClearIcon(0, canvas);
        }

        // This animator's value is used as a scale factor, not as an alpha, so the icon shrinks
        // from full size to nothing.
        if (alphaAnimator.isRunning()) {
            drawClearIconAnimated((Float) alphaAnimator.getAnimatedValue(), canvas);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the right padding is overwritten, and on every measure, so any right padding set
        // elsewhere is replaced.
        setPadding(getPaddingLeft(), getPaddingTop(), endPadding + extraOffset, getPaddingBottom());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Animations start only when the text switches between empty and non-empty; further typing
        // leaves the icon alone.
        if (text.length() > 0) {
            if (!showClear) {
                showClear = true;
                showClearButton();
            }
        } else {
            if (showClear) {
                showClear = false;
                hideClear();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit test checks x only, against the icon's resting slot, and ignores showClear.
            // The event still goes to super, so normal cursor handling continues.
            boolean clicked = getWidth() - interval - extraOffset - clearWidth < event.getX() && event.getX() < getWidth() - interval - extraOffset;
            if (clicked) {
                setError(null);
                setText("");
            }
        }

        return super.onTouchEvent(event);

    }
}
