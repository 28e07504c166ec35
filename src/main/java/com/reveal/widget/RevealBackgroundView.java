package com.reveal.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gardera.launcher.AbstractFloatingView;

/**
 * A floating view (over the drag layer) that paints its own rounded background with a fill colour
 * and can reveal itself as a circle growing from a point (the open folder's "Circle" transition).
 */
public abstract class RevealBackgroundView extends AbstractFloatingView {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public float roundCorner;
    public int duration = 300;
    /** The reveal's centre and radius; a negative radius means the whole view shows. */
    public float revealX;
    public float revealY;
    public float revealRadius = -1f;

    public RevealBackgroundView(Context context) {
        this(context, null);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xF2FFFFFF);
    }

    /** A touch the drag layer sees first while this view is open; true takes it from the views below. */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public void setFillPaintColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundRoundCorner(int radius) {
        roundCorner = radius;
        invalidate();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Shows the whole background at once, as at the end of a reveal. */
    public void setToFinishedFrame() {
        revealRadius = -1f;
        invalidate();
    }

    /**
     * A reveal from {@code location} (x, y in this view) growing from {@code startRadius} (negative:
     * 0) until the circle covers a {@code width} x {@code height} view.
     */
    public Animator startFromLocationWithWH(int[] location, int startRadius, int width, int height) {
        revealX = location[0];
        revealY = location[1];
        float dx = Math.max(revealX, width - revealX);
        float dy = Math.max(revealY, height - revealY);
        float endRadius = (float) Math.hypot(dx, dy);
        ValueAnimator animator = ValueAnimator.ofFloat(Math.max(0, startRadius), endRadius);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            revealRadius = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setToFinishedFrame();
            }
        });
        revealRadius = Math.max(0, startRadius);
        return animator;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        if (revealRadius >= 0f) {
            clipPath.reset();
            clipPath.addCircle(revealX, revealY, revealRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        if (fillPaint.getColor() != 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(bounds, roundCorner, roundCorner, fillPaint);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
