/*
 * Draws a ring: an anti-aliased stroked circle whose color and stroke width come from the
 * SearchRingView attributes, falling back to built-in defaults.
 */
package com.sp.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SearchRingView extends View {
    public final int roundColor;
    public final float roundWidth;
    public final Paint paint = new Paint();

    public SearchRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchRingView);
        this.roundColor = typedArray.getColor(R.styleable.SearchRingView_roundColor, -65536);
        // The width defaults to 5 px when the attribute is absent.
        this.roundWidth = typedArray.getDimension(R.styleable.SearchRingView_roundWidth_, 5.0f);
        typedArray.recycle();
    }

    /**
     * Measuring is left entirely to View.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width serves as both centre coordinates, so the ring assumes a square view. The
        // radius subtracts half the stroke so the stroke stays inside the bounds, e.g. width 100
        // and stroke 5 give centre (50, 50) and radius 47.5, truncated to 47.
        int width = getWidth() / 2;
        float f = this.roundWidth;
        int i = this.roundColor;
        Paint paint = this.paint;
        paint.setColor(i);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(f);
        paint.setAntiAlias(true);
        canvas.drawCircle((float) width, (float) width, (float) ((int) (((float) width) - (f / 2.0f))), paint);
    }

    public SearchRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
