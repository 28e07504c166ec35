package com.sp.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The drawer's loading spinner: a dot drawn in the indicator's paint (colour indicatorColor). */
public class AVLoadingIndicatorView extends View {
    public int indicatorColor = 0xFFFFFFFF;
    public final Indicator indicator = new Indicator();

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.paint.setColor(indicatorColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, indicator.paint);
    }

    /** What draws the spinner. */
    public static class Indicator {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
