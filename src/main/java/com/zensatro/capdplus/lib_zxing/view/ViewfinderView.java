/*
 * Draws the scanning overlay above the camera preview. It dims everything outside the framing
 * rectangle taken from CameraManager, then either shows a result bitmap inside the frame or paints
 * four corner marks, a moving laser bitmap and the candidate points supplied through
 * addPossibleResultPoint. Styled attributes read at construction set the corner look, laser image,
 * laser step and point visibility, and they also write the frame width and offsets into
 * CameraManager's static fields. While no result bitmap is set, each onDraw schedules a repaint of
 * the frame area 100 ms later, so the laser and the point batches keep moving without outside
 * calls.
 */
package com.zensatro.capdplus.lib_zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.state.AppState;
import com.zensatro.capdplus.state.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {
    private Bitmap laserBitmap;
    private static final int OPAQUE = 0xFF;

    /**
     * 四个绿色边角对应的长度
     */
    private int cornerLength;
    /**
     * 四个绿色边角对应的宽度
     */
    private int cornerWidth;
    /**
     * 四个边角的颜色
     */
    private int cornerColor;
    /**
     * 扫描线当前的位置
     */
    private int scanLineY;
    /**
     * 移动的步长
     */
    private int scanLineStep;

    private final Paint paint = new Paint();

    /**
     * When non-null, onDraw shows this bitmap instead of the corners, laser and points, uses
     * resultMaskColor for the dimmed area and stops scheduling repaints.
     */
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultMaskColor;
    private final int resultPointColor;
    private Collection<ResultPoint> possibleResultPoints;
    /**
     * The batch painted on the previous draw, drawn once more small and faded; it is null when the
     * previous draw found no new points.
     */
    private Collection<ResultPoint> lastResults;
    private boolean showResultPoints;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Initialize these once for performance rather than calling them every time in onDraw().
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.scanning_mask_color);
        resultMaskColor = resources.getColor(R.color.result_mask_color);
        resultPointColor = resources.getColor(R.color.possible_result_points);
        possibleResultPoints = new HashSet<ResultPoint>(5);

        laserBitmap = BitmapFactory.decodeResource(resources, R.mipmap.scan_line);
        // Runs after the defaults above, so its laser image replaces the one just decoded.
        readAttributes(context, attrs);
    }

    /**
     * 给扫描框相关的变量赋值
     *
     * @param attrs
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);

        // -1 marks the attribute as absent, so CameraManager.frameWidth keeps its current value
        // unless the layout sets one; these statics are overwritten by each view that is inflated.
        float frameWidth = ta.getDimension(R.styleable.ViewfinderView_frameWidth, -1);
        if (frameWidth != -1) {
            CameraManager.frameWidth = (int) frameWidth;
        }
        // the frame offsets read the same attributes as the corner width and length
        CameraManager.frameOffsetX = (int) ta.getDimension(R.styleable.ViewfinderView_cornerWidth, AppState.currentState / 2);
        CameraManager.frameOffsetY = (int) ta.getDimension(R.styleable.ViewfinderView_cornerLength, AppState.currentState / 2);

        cornerColor = ta.getColor(R.styleable.ViewfinderView_cornerColor,
                Color.parseColor("#45DDDD"));
        cornerLength = (int) ta.getDimension(R.styleable.ViewfinderView_cornerLength, 65);
        cornerWidth = (int) ta.getDimension(R.styleable.ViewfinderView_cornerWidth, 15);

        ta.getDrawable(R.styleable.ViewfinderView_laserBitmap);
        laserBitmap = BitmapFactory.decodeResource(getResources(), ta.getResourceId(R.styleable.ViewfinderView_laserBitmap, R.mipmap.scan_line));

        // Pixels the laser moves per draw; with the 100 ms repaint the default of 5 gives at most
        // about 50 px per second.
        scanLineStep = ta.getInt(R.styleable.ViewfinderView_laserStep, 5);

        showResultPoints = ta.getBoolean(R.styleable.ViewfinderView_showResultPoint, true);
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a framing rectangle nothing is drawn and no repaint is scheduled, so the
        // animation stays stopped until something invalidates the view again.
        Rect frame = CameraManager.get().getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
        // Four bands cover the areas above, left of, right of and below the frame; the +1 keeps
        // the frame's right column and bottom row undimmed, e.g. with right 300 the right band
        // starts at x 301.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {

            drawCorners(canvas, frame);
            drawLaser(canvas, frame);

            // Both collections are read into locals before the fields are reassigned, so points
            // that arrive after the swap go into the new set and appear on the next draw.
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastResults;
            // With no new points, the previous batch still gets its faded pass below through
            // currentLast, and clearing lastResults makes it vanish on the draw after that.
            if (currentPossible.isEmpty()) {
                lastResults = null;
            } else {
                possibleResultPoints = new HashSet<ResultPoint>(5);
                lastResults = currentPossible;
                paint.setAlpha(OPAQUE);
                paint.setColor(resultPointColor);
                if (showResultPoints) {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top
                                + point.getY(), 6.0f, paint);
                    }
                }
            }
            if (currentLast != null) {
                paint.setAlpha(OPAQUE / 2);
                paint.setColor(resultPointColor);
                if (showResultPoints) {
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top
                                + point.getY(), 3.0f, paint);
                    }
                }
            }
            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * 画四个角
     *
     * @param canvas
     * @param frame
     */
    private void drawCorners(Canvas canvas, Rect frame) {
        // Each corner is an L of two filled rectangles inside the frame, one cornerWidth by
        // cornerLength and one cornerLength by cornerWidth; the FILL style set here stays on the
        // shared paint.
        paint.setColor(cornerColor);
        paint.setStyle(Paint.Style.FILL);

        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;

        //Left Top
        canvas.drawRect(left, top, left + cornerWidth, top + cornerLength, paint);
        canvas.drawRect(left, top, left + cornerLength, top + cornerWidth, paint);
        //Right Top
        canvas.drawRect(right - cornerWidth, top, right, top + cornerLength, paint);
        canvas.drawRect(right - cornerLength, top, right, top + cornerWidth, paint);
        //Left Bottom
        canvas.drawRect(left, bottom - cornerLength, left + cornerWidth, bottom, paint);
        canvas.drawRect(left, bottom - cornerWidth, left + cornerLength, bottom, paint);
        //Right Bottom
        canvas.drawRect(right - cornerWidth, bottom - cornerLength, right, bottom, paint);
        canvas.drawRect(right - cornerLength, bottom - cornerWidth, right, bottom, paint);
    }

    /**
     * 画扫描线的位图,先移动到开始的位置，然后移动到结束的位置
     *
     * @param canvas
     * @param frame
     */
    private void drawLaser(Canvas canvas, Rect frame) {
        if (scanLineY == 0) {
            scanLineY = frame.top;
        }
        // Example with top 100, bottom 400 and step 5: the first draw places the band at y 105 and
        // each later draw adds 5, and once y reaches 370 the band restarts at 100.
        if (scanLineY >= frame.bottom - 30) {
            scanLineY = frame.top;
        } else {
            scanLineY = scanLineY + scanLineStep;
        }
        Rect scanRect = new Rect(frame.left, scanLineY, frame.right, scanLineY + 30);
        // A null source rectangle scales the whole bitmap into the 30-pixel band across the frame
        // width.
        canvas.drawBitmap(laserBitmap, null, scanRect, paint);
    }

    /**
     * Invalidates the whole view; onDraw then takes the animated branch again, which restarts the
     * repaint loop.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }
}
