package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The swatch of an icon colour option: an outer ring split into equal arcs of the foreground
 * colours, around a disc split into arcs of the background colours.
 */
public class CircleColorGroupView extends View {
    public int[] outsideColors = new int[0];
    public int[] insideColors = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleColorGroupView(Context context) {
        super(context);
    }

    public CircleColorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        drawArcs(canvas, outsideColors, cx, cy, size / 2f);
        drawArcs(canvas, insideColors, cx, cy, size * 0.3f);
    }

    /** Fills the circle of the radius with one equal arc a colour, from the top clockwise. */
    private void drawArcs(Canvas canvas, int[] colors, float cx, float cy, float radius) {
        if (colors == null || colors.length == 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawArc(oval, -90f + i * sweep, sweep, true, paint);
        }
    }
}
