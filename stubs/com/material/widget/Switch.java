// Stand-in for the MaterialWidget library's switch (com.material.widget.Switch, not on Maven Central): the members the launcher's settings use, as a working animated switch.
package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * A two-state switch: a track and a round thumb that slides to the checked side. setChecked
 * animates and tells the listener (E); f sets the state at once and tells nobody. The library's
 * short member names are kept, as the callers use them: r checked, n thumb position (0..1),
 * d animating, F the frame step, p its interpolator, v its start time, w its length in ms,
 * x the thumb position it started from, g() ends it.
 */
public class Switch extends View {
    /** Told after setChecked changed the state (a settings CheckBoxPreference's ControllerHost). */
    public interface OnCheckedChangeListener {
        void applyCheckBoxState(Switch view, boolean checked);
    }

    /** The library's style index; only read, never used. */
    public static int G = 0;

    public boolean r;
    public float n;
    public OnCheckedChangeListener E;
    public boolean d;
    public Interpolator p = new DecelerateInterpolator();
    public long v;
    public float w = 200f;
    public float x;
    public final Runnable F = new Runnable() {
        @Override
        public void run() {
            float t = Math.min(1.0f, (SystemClock.uptimeMillis() - v) / w);
            float i = p.getInterpolation(t);
            n = r ? x + (1.0f - x) * i : x * (1.0f - i);
            if (t == 1.0f) {
                g();
            }
            if (d && getHandler() != null) {
                getHandler().postAtTime(F, SystemClock.uptimeMillis() + 16);
            } else {
                g();
            }
            invalidate();
        }
    };

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(0xFFFFFFFF);
    }

    public boolean isChecked() {
        return r;
    }

    /** Sets the state at once, without animation or listener. */
    public void f(boolean checked) {
        g();
        r = checked;
        n = checked ? 1.0f : 0.0f;
        invalidate();
    }

    /** Ends a running slide where it is. */
    public void g() {
        d = false;
        removeCallbacks(F);
    }

    /** Slides to the new state and tells the listener; the same state changes nothing. */
    public void setChecked(boolean checked) {
        if (r == checked) {
            return;
        }
        r = checked;
        x = n;
        v = SystemClock.uptimeMillis();
        d = true;
        if (getHandler() != null) {
            post(F);
        } else {
            n = checked ? 1.0f : 0.0f;
            d = false;
        }
        if (E != null) {
            E.applyCheckBoxState(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float radius = h * 0.3f;
        track.set(radius * 0.5f, h / 2 - radius * 0.7f, getWidth() - radius * 0.5f, h / 2 + radius * 0.7f);
        int off = 0xFF9E9E9E;
        int on = 0xFF2196F3;
        trackPaint.setColor(n >= 0.5f ? on : off);
        trackPaint.setAlpha(128);
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        float cx = radius + (getWidth() - 2 * radius) * n;
        thumbPaint.setColor(n >= 0.5f ? on : 0xFFFAFAFA);
        canvas.drawCircle(cx, h / 2, radius, thumbPaint);
    }
}
