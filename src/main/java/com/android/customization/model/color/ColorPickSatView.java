package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.OnColorPickedListener;

/**
 * The saturation bar of the custom colour picker: the current hue from grey-white (left) to full
 * (right). A touch picks the saturation under the finger and hands the colour to the listener.
 */
public class ColorPickSatView extends View {
    public OnColorPickedListener listener;
    /** The colour being picked, as hue, saturation and value. */
    public float[] hsv = {0f, 1f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public ColorPickSatView(Context context) {
        super(context);
    }

    public ColorPickSatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour at x: the current hue and value, its saturation by the position on the bar. */
    public int colorAt(float x) {
        float width = Math.max(1, getWidth());
        float sat = Math.max(0f, Math.min(x, width)) / width;
        return Color.HSVToColor(new float[]{hsv[0], sat, hsv[2] > 0f ? hsv[2] : 1.0f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float value = hsv[2] > 0f ? hsv[2] : 1.0f;
        int start = Color.HSVToColor(new float[]{hsv[0], 0f, value});
        int end = Color.HSVToColor(new float[]{hsv[0], 1f, value});
        bar.set(0, 0, getWidth(), getHeight());
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, start, end, Shader.TileMode.CLAMP));
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(bar, radius, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onColorPicked(colorAt(event.getX()));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
