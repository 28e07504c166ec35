package com.example.search.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RippleCompleteListener;

/**
 * A button area of the search widget: a tap draws a ripple that grows from the touch point and
 * fades; when it has run its course, onCompletionListener is told (the widget acts then).
 */
public class RippleView extends RelativeLayout {
    private static final int FRAME_RATE = 10;
    private static final int DURATION = 400;
    private static final int RIPPLE_ALPHA = 90;

    public RippleCompleteListener onCompletionListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable frame = this::invalidate;
    private final Runnable complete = () -> {
        if (onCompletionListener != null) {
            onCompletionListener.onComplete(this);
        }
    };
    private float x = -1;
    private float y = -1;
    private int timer = -1;
    private int maxRadius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF888888);
    }

    public boolean isRippling() {
        return timer >= 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxRadius = (int) Math.hypot(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            x = event.getX();
            y = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** A tap: the ripple starts (from the centre when there was no touch) and completes after it. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (x < 0 || y < 0) {
            x = getWidth() / 2f;
            y = getHeight() / 2f;
        }
        timer = 0;
        invalidate();
        removeCallbacks(complete);
        postDelayed(complete, DURATION);
        return handled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (timer < 0) {
            return;
        }
        int elapsed = timer * FRAME_RATE;
        if (elapsed > DURATION) {
            timer = -1;
            x = y = -1;
            return;
        }
        float progress = elapsed / (float) DURATION;
        paint.setAlpha((int) (RIPPLE_ALPHA * (1f - progress)));
        canvas.drawCircle(x, y, maxRadius * progress, paint);
        timer++;
        postDelayed(frame, FRAME_RATE);
    }
}
