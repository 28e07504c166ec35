package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A PagedView whose snaps overshoot a little and settle, the way the home screen moves.
 */
public class SmoothPagedView extends PagedView {
    public static final float SMOOTHING_SPEED = 0.75f;
    public static final float OVERSHOOT_TENSION = 1.3f;
    public static final int DEFAULT_MODE = 0;
    public static final int X_LARGE_MODE = 1;

    public int scrollMode = DEFAULT_MODE;
    public OvershootInterpolator scrollInterpolator;

    public SmoothPagedView(Context context) {
        this(context, null);
    }

    public SmoothPagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothPagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        if (scrollInterpolator == null) {
            scrollInterpolator = new OvershootInterpolator();
            scroller = new Scroller(getContext(), scrollInterpolator);
        }
    }

    /** Overshoots by a tension that shrinks as the distance grows. */
    public static class OvershootInterpolator implements Interpolator {
        public float tension = OVERSHOOT_TENSION;

        public void setDistance(int distance) {
            tension = distance > 0 ? OVERSHOOT_TENSION / distance : OVERSHOOT_TENSION;
        }

        public void disableSettle() {
            tension = 0.f;
        }

        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * ((tension + 1) * t + tension) + 1.0f;
        }
    }

    @Override
    public void snapToPage(int whichPage) {
        snapToPageSmooth(whichPage, 0, false);
    }

    public void snapToPageSmooth(int whichPage, int velocity, boolean settle) {
        whichPage = Math.max(0, Math.min(whichPage, getPageCount() - 1));
        int screenDelta = Math.max(1, Math.abs(whichPage - currentPage));
        int delta = getScrollForPage(whichPage) - getScrollPosition();
        int duration = (screenDelta + 1) * 100;
        if (settle) scrollInterpolator.setDistance(screenDelta);
        else scrollInterpolator.disableSettle();
        velocity = Math.abs(velocity);
        if (velocity > 0) duration += (int) (duration / (velocity / 2500.0f)) * SMOOTHING_SPEED;
        else duration += 100;
        snapToPage(whichPage, delta, Math.min(duration, PAGE_SNAP_ANIMATION_DURATION));
    }
}
