package com.welrovan.sidebar.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * Sidebar ring gauge: a grey track, an arc for progress (0..1) and an icon in the middle. The arc
 * takes the color of the first stop that progress does not exceed (stops ascending, each a key of
 * stopColors); past the last stop it keeps the last stop's color.
 */
public class SidebarCircleView extends View {
    public Bitmap iconBitmap;
    public float[] colorStops;
    public HashMap<Float, Integer> stopColors;
    public float progress;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Rect iconRect = new Rect();

    public SidebarCircleView(Context context) {
        this(context, null);
    }

    public SidebarCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The arc's color for the current progress; white without stops. */
    public int currentColor() {
        if (colorStops == null || stopColors == null || colorStops.length == 0) {
            return 0xFFFFFFFF;
        }
        for (float stop : colorStops) {
            if (progress <= stop) {
                Integer color = stopColors.get(stop);
                return color != null ? color : 0xFFFFFFFF;
            }
        }
        Integer last = stopColors.get(colorStops[colorStops.length - 1]);
        return last != null ? last : 0xFFFFFFFF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0f, 360f, false, trackPaint);
        arcPaint.setColor(currentColor());
        canvas.drawArc(oval, -90f, 360f * Math.max(0f, Math.min(1f, progress)), false, arcPaint);
        if (iconBitmap != null) {
            int size = Math.min(getWidth(), getHeight()) / 2;
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            iconRect.set(left, top, left + size, top + size);
            canvas.drawBitmap(iconBitmap, null, iconRect, null);
        }
    }
}
