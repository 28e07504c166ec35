package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A view background that draws the old background (wrapped) and, while the view is pressed, a
 * ripple: a circle of rippleColor growing from the touch point, over a fill of backgroundColor
 * (ripple type -1 or 0; type 1 draws the circle alone). The frames run in TargetActionRunnable kind 23.
 * States: 0 out, 1 pressing, 2 held, 3 released while still pressing, 4 releasing.
 * delayClickType tells RippleClickListener how long to hold a click back: 0 not at all, 1 until
 * the release starts, 2 until it ends.
 */
public final class AnimatedRippleDrawable extends Drawable implements Animatable {
    public static final int STATE_OUT = 0;
    public static final int STATE_PRESS = 1;
    public static final int STATE_HOVER = 2;
    public static final int STATE_RELEASE_ON_HOLD = 3;
    public static final int STATE_RELEASE = 4;

    public final Drawable wrapped;
    public final int fadeDuration;
    public final int backgroundColor;
    public final int rippleType;
    public final int delayClickType;
    public final int delayRippleTime;
    public final int maxRippleRadius;
    public final int rippleDuration;
    public final int rippleColor;
    public final TimeInterpolator enterInterpolator;
    public final TimeInterpolator exitInterpolator;
    public final int maskType;
    /** Corner radii: top-left, top-right, bottom-right, bottom-left; then the mask's insets. */
    public final float[] cornerRadii;
    public final Rect maskPadding;

    public final TargetActionRunnable animationRunnable = new TargetActionRunnable(this, 23);
    public final PointF center = new PointF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();
    public final RectF maskRect = new RectF();
    public float maxRadius;
    public float rippleRadius;
    public float backgroundAlpha;
    public float rippleAlpha;
    public int state = STATE_OUT;
    public long startTime;
    public boolean running;
    public boolean pressed;
    public final PointF hotspot = new PointF(-1, -1);

    public AnimatedRippleDrawable(Drawable wrapped, int fadeDuration, int backgroundColor, int rippleType, int delayClickType,
                                  int delayRippleTime, int maxRippleRadius, int rippleDuration, int rippleColor,
                                  TimeInterpolator enterInterpolator, TimeInterpolator exitInterpolator, int maskType,
                                  int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius,
                                  int left, int top, int right, int bottom) {
        this.wrapped = wrapped;
        this.fadeDuration = fadeDuration;
        this.backgroundColor = backgroundColor;
        this.rippleType = rippleType;
        this.delayClickType = delayClickType;
        this.delayRippleTime = delayRippleTime;
        this.maxRippleRadius = maxRippleRadius;
        this.rippleDuration = rippleDuration;
        this.rippleColor = rippleColor;
        this.enterInterpolator = enterInterpolator;
        this.exitInterpolator = exitInterpolator;
        this.maskType = maskType;
        this.cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        this.maskPadding = new Rect(left, top, right, bottom);
    }

    /** Moves to state; a moving state runs the frames, state 0 and the held state 2 stop them. */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            if (state == STATE_OUT || state == STATE_HOVER) {
                stop();
            } else {
                start();
            }
        }
    }

    public void updateRipple(float x, float y, float radius) {
        center.set(x, y);
        rippleRadius = radius;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(animationRunnable, SystemClock.uptimeMillis() + 16L);
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(animationRunnable);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void setHotspot(float x, float y) {
        hotspot.set(x, y);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = wrapped != null && wrapped.setState(stateSet);
        boolean nowPressed = false;
        boolean enabled = false;
        for (int s : stateSet) {
            if (s == android.R.attr.state_pressed) {
                nowPressed = true;
            } else if (s == android.R.attr.state_enabled) {
                enabled = true;
            }
        }
        nowPressed &= enabled;
        if (nowPressed != pressed) {
            pressed = nowPressed;
            if (nowPressed) {
                press();
            } else if (state == STATE_PRESS) {
                setState(STATE_RELEASE_ON_HOLD);
            } else if (state == STATE_HOVER) {
                setState(STATE_RELEASE);
            }
            return true;
        }
        return changed;
    }

    /** Starts a ripple at the touch point (type -1: the centre, reaching the farthest corner). */
    public void press() {
        Rect bounds = getBounds();
        float x = rippleType == -1 || hotspot.x < 0 ? bounds.exactCenterX() : hotspot.x;
        float y = rippleType == -1 || hotspot.y < 0 ? bounds.exactCenterY() : hotspot.y;
        float farthest = (float) Math.hypot(Math.max(x - bounds.left, bounds.right - x), Math.max(y - bounds.top, bounds.bottom - y));
        maxRadius = rippleType == -1 || maxRippleRadius <= 0 ? farthest : maxRippleRadius;
        updateRipple(x, y, 0f);
        backgroundAlpha = 0f;
        rippleAlpha = 0f;
        if (state == STATE_OUT || state == STATE_RELEASE) {
            stop();
            setState(STATE_PRESS);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) {
            wrapped.setBounds(bounds);
        }
        maskRect.set(bounds.left + maskPadding.left, bounds.top + maskPadding.top, bounds.right - maskPadding.right, bounds.bottom - maskPadding.bottom);
        maskPath.reset();
        maskPath.addRoundRect(maskRect, cornerRadii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) {
            wrapped.draw(canvas);
        }
        if (state == STATE_OUT) {
            return;
        }
        int save = canvas.save();
        canvas.clipPath(maskPath);
        if (rippleType != 1 && backgroundAlpha > 0f) {
            paint.setColor(backgroundColor);
            paint.setAlpha(Math.round(255 * backgroundAlpha));
            canvas.drawRect(maskRect, paint);
        }
        if (rippleRadius > 0f) {
            paint.setColor(rippleColor);
            paint.setAlpha(Math.round(Color.alpha(rippleColor) * (rippleType == 1 ? 1f : rippleAlpha)));
            canvas.drawCircle(center.x, center.y, rippleRadius, paint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) {
            wrapped.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
