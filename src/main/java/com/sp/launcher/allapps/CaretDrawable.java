package com.sp.launcher.allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The caret over the dock that hints at the app drawer: a chevron whose arms tilt with
 * "caretProgress" (-1 points down, 0 flat, 1 points up), animated by CaretAnimator.
 */
public class CaretDrawable extends Drawable {
    public static final float PROGRESS_CARET_POINTING_UP = -1.0f;
    public static final float PROGRESS_CARET_POINTING_DOWN = 1.0f;
    public static final float PROGRESS_CARET_NEUTRAL = 0.0f;

    private float caretProgress = PROGRESS_CARET_NEUTRAL;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private final int caretWidth;
    private final int caretHeight;

    public CaretDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        caretWidth = (int) (24 * density);
        caretHeight = (int) (8 * density);
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.MITER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (Float.compare(paint.getAlpha(), 0f) == 0) return;
        Rect bounds = getBounds();
        float width = bounds.width() - paint.getStrokeWidth();
        float height = bounds.height() - paint.getStrokeWidth();
        float left = bounds.left + paint.getStrokeWidth() / 2;
        float top = bounds.top + paint.getStrokeWidth() / 2;
        float caretHalf = height / 2;
        // The middle point moves up or down with the progress; the ends move the other way.
        path.reset();
        path.moveTo(left, top + caretHalf * (1 - caretProgress));
        path.lineTo(left + width / 2, top + caretHalf * (1 + caretProgress));
        path.lineTo(left + width, top + caretHalf * (1 - caretProgress));
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return caretWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return caretHeight;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    public float getCaretProgress() {
        return caretProgress;
    }

    /** Sets the tilt, kept within -1 and 1 (the property CaretAnimator animates). */
    public void setCaretProgress(float progress) {
        caretProgress = Math.max(PROGRESS_CARET_POINTING_UP, Math.min(PROGRESS_CARET_POINTING_DOWN, progress));
        invalidateSelf();
    }
}
