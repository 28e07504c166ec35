// Stand-in for the MaterialWidget library's floating action menu (com.material.widget.FloatingActionMenu, not on Maven Central): the members the launcher's click handler uses.
package com.material.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/** A menu button whose other children are revealed one after another when it opens. */
public class FloatingActionMenu extends FrameLayout {
    /** The menu icon's rotation between startValue and endValue degrees. */
    public static final class IconRotateAnimator {
        public final ValueAnimator animator = new ValueAnimator();
        public float startValue = 0f;
        public float endValue = 135f;
        public TimeInterpolator interpolator = new OvershootInterpolator();
    }

    public boolean menuOpened;
    public int animationDelayPerItem = 50;
    public int animationDuration = 300;
    public int buttonCount;
    public View menuButton;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final IconRotateAnimator iconAnimator = new IconRotateAnimator();

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconAnimator.animator.addUpdateListener(a -> {
            if (menuButton != null) {
                menuButton.setRotation((Float) a.getAnimatedValue());
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        buttonCount = getChildCount();
    }

    /** Hides every child but the menu button and turns the icon back. */
    public void close() {
        if (!menuOpened) {
            return;
        }
        menuOpened = false;
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        iconAnimator.animator.cancel();
        iconAnimator.animator.setFloatValues(iconAnimator.endValue, iconAnimator.startValue);
        iconAnimator.animator.setDuration(animationDuration);
        iconAnimator.animator.start();
    }

    /** What reveals child once its turn in the stagger comes. */
    public static Runnable reveal(View child) {
        return () -> child.setVisibility(View.VISIBLE);
    }
}
