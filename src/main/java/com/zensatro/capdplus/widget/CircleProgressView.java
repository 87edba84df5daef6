/*
 * Draws a progress ring in a square taken from the top-left of the view: a full-circle pass, an
 * arc that starts at the top and sweeps progress / maxProgress of 360 degrees clockwise, an
 * indicator bitmap at the arc's end, and up to four text labels sized as fractions of the height.
 * Setters only store state; setProgress, setProgressNotInUiThread, setProgressNone and
 * setmCircleLineStrokeWidth request a redraw, while the text setters and setMaxProgress do not, so
 * their changes show at the next redraw. One Paint is reused throughout, so its style, colour and
 * typeface carry from one step to the next.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.FontLoader;

public class CircleProgressView extends View {
    private int progress;
    private int maxProgress;
    private int progressColor;
    /**
     * Ring thickness in pixels; it also sets how far the ring is inset from the edges.
     */
    private int strokeWidth = 10;
    private String centerText;
    private String unitText;
    private String tileText;
    private String bottomText;
    /**
     * STROKE draws a ring; setProgressNone switches to FILL, which stays in effect as no setter
     * restores it.
     */
    private Paint.Style paintStyle = Paint.Style.STROKE;
    private final Bitmap indicatorBitmap;
    private final RectF arcRect;
    private final Paint paint;
    private boolean showShadow = false;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.showShadow = false;
        this.arcRect = new RectF();
        this.paint = new Paint();
        this.indicatorBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.indicator_icon);
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        this.paint.setAntiAlias(true);
        // Colour 0 is fully transparent; it is the colour of the full-circle pass at 497.
        this.paint.setColor(0);
        canvas.drawColor(0);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        // Restored each frame because the text labels below leave the Paint in FILL style.
        this.paint.setStyle(this.paintStyle);
        // The ring is inset by half the stroke plus 15: a stroke of 10 on a 200 square gives a
        // rect from 20 to 180.
        this.arcRect.left = (float) (this.strokeWidth / 2 + 15);
        this.arcRect.top = (float) (this.strokeWidth / 2 + 15);
        this.arcRect.right = (float) (width - this.strokeWidth / 2 - 15);
        this.arcRect.bottom = (float) (height - this.strokeWidth / 2 - 15);
        if (this.showShadow) {
            RectF shadowArcRect = new RectF();
            shadowArcRect.left = this.arcRect.left;
            shadowArcRect.top = this.arcRect.top + 7.0F;
            shadowArcRect.right = this.arcRect.right;
            shadowArcRect.bottom = this.arcRect.bottom + 7.0F;
            this.paint.getShader();
            this.paint.setColor(Color.rgb(0, 0, 0));
            this.paint.setAlpha(58);
            canvas.drawArc(shadowArcRect, -90.0F, (float) this.progress / (float) this.maxProgress * 360.0F, false, this.paint);
        }

        canvas.drawArc(this.arcRect, -90.0F, 360.0F, false, this.paint);
        this.paint.setColor(this.progressColor);
        // Float division here, while the indicator angle uses integer maths: progress 1 of 7
        // sweeps about 51.4 degrees but places the indicator at 51, and a maxProgress of 0 gives
        // the indicator angle 0.
        canvas.drawArc(this.arcRect, -90.0F, (float) this.progress / (float) this.maxProgress * 360.0F, false, this.paint);
        //测量弧度角度
        double len = maxProgress == 0 ? 0.0D : (double) (this.progress * 360 / maxProgress);
        //画了一个圆，就加上一个小圆球
        float radius = this.arcRect.width() / 2.0F;
        // The angle runs clockwise from the top, so 90 puts the bitmap's centre at the ring's
        // right edge; half the bitmap size is subtracted to centre it.
        float y = (float) (this.arcRect.centerY() - radius * Math.cos(Math.toRadians(len))) - this.indicatorBitmap.getHeight() / 2.0F;
        float x = (float) (this.arcRect.centerX() + radius * Math.sin(Math.toRadians(len))) - this.indicatorBitmap.getWidth() / 2.0F;
        canvas.drawBitmap(this.indicatorBitmap, x, y, this.paint);

        int textSize;
        int textWidth;
        if (!TextUtils.isEmpty(this.centerText)) {
            this.paint.setTextSize((float)(textSize = height / 4));
            textWidth = (int)this.paint.measureText(this.centerText, 0, this.centerText.length());
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(Color.rgb(0, 0, 0));
            // The typeface stays on the Paint, so labels drawn after this one, and later frames,
            // use it too once centre text has been set.
            Typeface typeface = FontLoader.getInstance().getTypeface(App.getContext(), "fonts/DINNextRoundedLTPro-Regular.otf");
            this.paint.setTypeface(typeface);
            canvas.drawText(this.centerText, (float)(width / 2 - textWidth / 2), (float)(height / 2 + textSize / 2), this.paint);
        }

        if (!TextUtils.isEmpty(this.tileText)) {
            this.paint.setTextSize((float)(textSize = height / 15));
            this.paint.setColor(Color.rgb(0, 0, 0));
            textWidth = (int)this.paint.measureText(this.tileText, 0, this.tileText.length());
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawText(this.tileText, (float)(width / 2 - textWidth / 2), (float)(height / 4 + textSize / 2), this.paint);
        }

        if (!TextUtils.isEmpty(this.unitText)) {
            this.paint.setTextSize((float)(textSize = height / 20));
            this.paint.setColor(Color.rgb(0, 0, 0));
            textWidth = (int)this.paint.measureText(this.unitText, 0, this.unitText.length());
            this.paint.setStyle(Paint.Style.FILL);
            // Unlike the other labels this one is offset by four text widths and heights: at
            // height 200 the size is 10, so its baseline sits at 140.
            canvas.drawText(this.unitText, (float)(width / 2 - textWidth * 4), (float)(height / 2 + textSize * 4), this.paint);
        }

        if (!TextUtils.isEmpty(this.bottomText)) {
            this.paint.setTextSize((float)(textSize = height / 20));
            this.paint.setColor(Color.rgb(536, 536, 536));
            textWidth = (int)this.paint.measureText(this.bottomText, 0, this.bottomText.length());
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawText(this.bottomText, (float)(width / 2 - textWidth / 2), (float)(height * 3 / 4 + textSize / 2), this.paint);
        }
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // postInvalidate queues the redraw on the UI thread, so this can be called from other
        // threads as well.
        this.progress = progress;
        this.progressColor = Color.rgb(244, 150, 0);
        this.postInvalidate();
    }

    public void setProgressNone() {
        // A sweep of 1 of 1 is a full circle, which with FILL style and the colorBgGrey resource
        // draws a solid disc; invalidate must be called on the UI thread.
        setMaxProgress(1);
        setProgress(1);
        int rgb = getResources().getColor(R.color.colorBgGrey);
        this.progressColor =rgb;
        this.paintStyle = Paint.Style.FILL;
        this.invalidate();
    }

    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.progressColor = Color.rgb(57, 167, 254);
        this.postInvalidate();
    }

    public void setTextProgress(String centerText) {
        this.centerText = centerText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public void setmBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setmCircleLineStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.invalidate();
    }

    public void setmTileText(String tileText) {
        this.tileText = tileText;
    }

    public void setAnimationEnd(AnimationEndListener listener) {
    }
    public interface AnimationEndListener{
    }

}
