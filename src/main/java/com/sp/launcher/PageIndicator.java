package com.sp.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.MarkerSpec;

/**
 * The row of page markers under the home screen pages: one marker a page, the current one lit.
 * The dots' color, alpha and offset can be animated (MultiProperty, PAINT_ALPHA).
 */
public class PageIndicator extends LinearLayout {
    public static int animationDuration = 150;

    public static final Property<PageIndicator, Integer> PAINT_ALPHA =
            new Property<PageIndicator, Integer>(Integer.class, "paint_alpha") {
                @Override
                public Integer get(PageIndicator indicator) {
                    return indicator.dotPaint.getAlpha();
                }

                @Override
                public void set(PageIndicator indicator, Integer alpha) {
                    indicator.dotPaint.setAlpha(alpha);
                    indicator.invalidateMarkers();
                }
            };

    public final ArrayList<PageIndicatorMarker> markers = new ArrayList<>();
    public final LayoutInflater layoutInflater;
    public int activeMarkerIndex;
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float dotOffset;
    public int dotColor = 0xFFFFFFFF;
    public int targetAlpha = 255;
    public Animator animator;
    public int markerSize;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutInflater = LayoutInflater.from(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        markerSize = (int) (12 * context.getResources().getDisplayMetrics().density);
        dotPaint.setAlpha(255);
    }

    public void startAnimator(Animator animator, int duration) {
        if (this.animator != null) this.animator.cancel();
        this.animator = animator;
        animator.setDuration(duration > 0 ? duration : animationDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (PageIndicator.this.animator == a) PageIndicator.this.animator = null;
            }
        });
        animator.start();
    }

    public void invalidateMarkers() {
        for (PageIndicatorMarker marker : markers) marker.invalidate();
        invalidate();
    }

    public void addMarker(int index, MarkerSpec markerSpec, boolean animate, boolean alternate) {
        index = Math.max(0, Math.min(index, markers.size()));
        PageIndicatorMarker marker = new PageIndicatorMarker(getContext());
        marker.setLayoutParams(new LayoutParams(markerSize, markerSize));
        if (markerSpec != null) marker.setMarkerDrawable(alternate ? markerSpec.altIcon : markerSpec.normalIcon);
        markers.add(index, marker);
        setActiveMarker(activeMarkerIndex, animate);
        onMarkerCountChanged(markers.size());
        updateMarkers();
    }

    public void removeMarker(int index, boolean animate) {
        if (markers.isEmpty()) return;
        index = Math.max(0, Math.min(index, markers.size() - 1));
        markers.remove(index);
        setActiveMarker(activeMarkerIndex, animate);
        onMarkerCountChanged(markers.size());
        updateMarkers();
    }

    public void removeAllMarkers(boolean animate) {
        markers.clear();
        onMarkerCountChanged(0);
        updateMarkers();
    }

    /** Shows every marker, in order, as this view's children. */
    public void updateMarkers() {
        removeAllViews();
        for (PageIndicatorMarker marker : markers) {
            if (marker.getParent() != null) ((android.view.ViewGroup) marker.getParent()).removeView(marker);
            addView(marker);
        }
    }

    public void onMarkerCountChanged(int count) {
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
    }

    public void setActiveMarker(int index, boolean animate) {
        if (markers.isEmpty()) {
            activeMarkerIndex = Math.max(0, index);
            return;
        }
        index = Math.max(0, Math.min(index, markers.size() - 1));
        activeMarkerIndex = index;
        for (int i = 0; i < markers.size(); i++) {
            if (i == index) markers.get(i).activate(!animate);
            else markers.get(i).inactivate(!animate);
        }
    }
}
