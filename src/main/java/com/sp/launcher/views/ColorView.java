/*
 * Draws one round color swatch: a filled circle in color, then a white ring, then a check bitmap
 * when selected. The ring is fully opaque when active and half transparent otherwise.
 * onSizeChanged computes a centered square from the limiting dimension minus its padding and fills
 * both bounds that onDraw reads. Until then the bounds are empty, so nothing visible is drawn. The
 * fields are public, so callers change color or selected and then invalidate.
 */
package com.sp.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.sp.launcher.R;

public class ColorView extends View {
    public int color = Color.BLACK;
    public int viewWidth, viewHeight;
    public final int ringColor = Color.WHITE;
    public final int strokeWidth = 2;
    public boolean active, selected;

    public final RectF circleBounds;
    public final RectF checkBounds = new RectF();
    public final Bitmap checkIcon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.circleBounds = new RectF();

        checkIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_color_select);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(),
                circleBounds.width() / 2f, paint);

        // Alpha 127 is about half of 255.
        final int stroke = active ? ringColor : ColorUtils.setAlphaComponent(ringColor, 127);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(stroke);
        // The radius is reduced by strokeWidth so the 2 px ring, centered 2 px inside the edge,
        // sits within the filled circle.
        canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(),
                circleBounds.width() / 2f - strokeWidth, paint);

        if (selected) {
            // With a null source rect, the whole bitmap is scaled into checkBounds.
            canvas.drawBitmap(checkIcon, null, checkBounds, null);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        // Only padding on the shorter axis counts. Example: w 100, h 80, top and bottom padding 10
        // gives size 60, left 20, top 10, and a circle from (20,10) to (80,70). The check is inset
        // by 10% of 60, which is 6, giving (26,16) to (74,64).
        int size = (w > h) ? h - getPaddingTop() - getPaddingBottom() : w - getPaddingLeft() - getPaddingRight();
        int left = (viewWidth - size) / 2;
        int top = (viewHeight - size) / 2;
        int right = left + size;
        int bottom = top + size;

        circleBounds.set(left, top, right, bottom);
        checkBounds.set(left + circleBounds.width() * 0.1f, top + circleBounds.width() * 0.1f,
                right - circleBounds.width() * 0.1f, bottom - circleBounds.width() * 0.1f);
    }
}
