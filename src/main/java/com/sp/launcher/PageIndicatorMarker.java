package com.sp.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * One marker of a PageIndicator: its icon when it has one, else a dot in the indicator's color;
 * the active marker is drawn at full alpha, the others dimmed.
 */
public class PageIndicatorMarker extends FrameLayout {
    public static final float INACTIVE_ALPHA = 0.4f;

    public boolean active;
    public Drawable markerDrawable;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorMarker(Context context) {
        this(context, null);
    }

    public PageIndicatorMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setMarkerDrawable(int resId) {
        markerDrawable = resId != 0 ? ContextCompat.getDrawable(getContext(), resId) : null;
        invalidate();
    }

    public void activate(boolean immediate) {
        active = true;
        invalidate();
    }

    public void inactivate(boolean immediate) {
        active = false;
        invalidate();
    }

    public boolean isActive() {
        return active;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float alpha = active ? 1f : INACTIVE_ALPHA;
        int color = 0xFFFFFFFF;
        int paintAlpha = 255;
        float offset = 0f;
        if (getParent() instanceof PageIndicator) {
            PageIndicator indicator = (PageIndicator) getParent();
            color = indicator.dotColor;
            paintAlpha = indicator.dotPaint.getAlpha();
            offset = indicator.dotOffset;
        }
        if (markerDrawable != null) {
            markerDrawable.setBounds(0, 0, getWidth(), getHeight());
            markerDrawable.setAlpha((int) (alpha * paintAlpha));
            markerDrawable.draw(canvas);
            return;
        }
        paint.setColor(color);
        paint.setAlpha((int) (alpha * paintAlpha));
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f + offset, radius, paint);
    }
}
