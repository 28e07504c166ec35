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
 * The hue bar of the custom colour picker: the hues from left to right at the current saturation.
 * A touch picks the hue under the finger and hands the colour to the listener.
 */
public class ColorPickHueView extends View {
    public OnColorPickedListener listener;
    /** The saturation the bar is drawn with (0..1), the one of the colour being picked. */
    public float saturation = 1.0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public ColorPickHueView(Context context) {
        super(context);
    }

    public ColorPickHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour at x: its hue by the position on the bar, at the bar's saturation. */
    public int colorAt(float x) {
        float width = Math.max(1, getWidth());
        float hue = Math.max(0f, Math.min(x, width)) / width * 360f;
        return Color.HSVToColor(new float[]{Math.min(hue, 359.9f), saturation, 1.0f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f % 360f, saturation, 1.0f});
        }
        bar.set(0, 0, getWidth(), getHeight());
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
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
