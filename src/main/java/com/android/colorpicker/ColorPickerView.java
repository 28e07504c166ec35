package com.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picker's colour: shows the current colour as a rounded bar; currentColor() and getColor() read it.
 * alphaEnabled says whether the colour may be translucent; o, p and q are the drawing caches dropped when it
 * changes.
 */
public class ColorPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = ColorPickerPreference.DEFAULT_COLOR;
    public boolean alphaEnabled = false;
    public Object o;
    public Object p;
    public Object q;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The current colour. */
    public final int currentColor() {
        return color;
    }

    public final int getColor() {
        return color;
    }

    /** Sets the colour; redrawn at once when invalidate is true, else on the next draw. */
    public final void setColor(int color, boolean invalidate) {
        this.color = alphaEnabled ? color : (color | 0xff000000);
        if (invalidate) {
            invalidate();
        }
    }

    /** Same as setColor. */
    public final void applyColor(int color, boolean invalidate) {
        setColor(color, invalidate);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        float r = getHeight() / 4f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
    }
}
