package com.sp.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.InsettableFrameLayout;
import com.gardera.launcher.popup.PopupContainerWithArrow;

import java.util.ArrayList;

/**
 * The launcher's root layer: holds the workspace, the dock and the floating views (open folders,
 * drag views, popups), and gives their positions relative to itself.
 */
public class DragLayer extends InsettableFrameLayout {
    public Launcher launcher;
    public DragControllerLib dragController;
    public TouchCompleteListener touchCompleteListener;
    public int circleRadius;
    public final int[] tmpXY = new int[2];
    public final ArrayList<View> floatingViews = new ArrayList<>();

    /** Told when a touch sequence ends (up or cancel). */
    public interface TouchCompleteListener {
        void onTouchComplete();
    }

    public DragLayer(Context context) {
        this(context, null);
    }

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMotionEventSplittingEnabled(false);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setup(Launcher launcher, DragControllerLib controller) {
        this.launcher = launcher;
        this.dragController = controller;
    }

    /** The descendant's rectangle in this layer's coordinates; returns the scale on the way. */
    public float getDescendantRectRelativeToSelf(View descendant, Rect r) {
        tmpXY[0] = 0;
        tmpXY[1] = 0;
        float scale = getDescendantCoordRelativeToSelf(descendant, tmpXY);
        r.set(tmpXY[0], tmpXY[1], (int) (tmpXY[0] + scale * descendant.getMeasuredWidth()),
                (int) (tmpXY[1] + scale * descendant.getMeasuredHeight()));
        return scale;
    }

    public void getDescendantRect(View descendant, Rect r) {
        getDescendantRectRelativeToSelf(descendant, r);
    }

    public void getRectFor(View view, Rect r) {
        getDescendantRectRelativeToSelf(view, r);
    }

    /** Maps a point of the descendant to this layer, walking up its parents; returns the scale. */
    public float getDescendantCoordRelativeToSelf(View descendant, int[] coord) {
        float scale = 1.0f;
        float[] pt = {coord[0], coord[1]};
        View v = descendant;
        while (v != this && v != null) {
            // The descendant's own scroll moves its content, not itself (Launcher3's includeRootScroll false).
            pt[0] -= v == descendant ? 0 : v.getScrollX();
            pt[1] -= v == descendant ? 0 : v.getScrollY();
            v.getMatrix().mapPoints(pt);
            scale *= v.getScaleX();
            pt[0] += v.getLeft();
            pt[1] += v.getTop();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    public float getLocationInDragLayer(View child, int[] loc) {
        loc[0] = 0;
        loc[1] = 0;
        return getDescendantCoordRelativeToSelf(child, loc);
    }

    /** The scale from the view's size to the final rectangle's width. */
    public float getDragScale(View view, Rect finalRect) {
        Rect r = new Rect();
        float scale = getDescendantRectRelativeToSelf(view, r);
        return r.width() > 0 ? scale * finalRect.width() / (float) r.width() : scale;
    }

    public boolean isEventOverView(View view, MotionEvent ev) {
        Rect hit = new Rect();
        getDescendantRectRelativeToSelf(view, hit);
        return hit.contains((int) ev.getX(), (int) ev.getY());
    }

    /** animateView's end styles: the view goes away at the end, or stays where it landed. */
    public static final int ANIMATION_END_DISAPPEAR = 0;
    public static final int ANIMATION_END_REMAIN_VISIBLE = 2;

    /**
     * Moves a view of this layer (a drag view) from one rectangle to another in duration ms,
     * scaling it to finalScaleX/Y and fading it to finalAlpha, then runs onComplete. With
     * ANIMATION_END_DISAPPEAR the view is taken out of the layer at the end. anchorView, when
     * given, is the view whose place the drag view lands on; it is not moved.
     */
    public android.animation.ValueAnimator animateView(final View view, final Rect from, final Rect to,
            final float finalAlpha, final float finalScaleX, final float finalScaleY, int duration,
            android.view.animation.Interpolator motionInterpolator,
            final android.view.animation.Interpolator alphaInterpolator, final Runnable onComplete,
            final int animationEndStyle, View anchorView) {
        final float startScaleX = view.getScaleX(), startScaleY = view.getScaleY();
        final float startAlpha = view.getAlpha();
        final float startX = view.getTranslationX(), startY = view.getTranslationY();
        final float dx = to.left - from.left, dy = to.top - from.top;
        // Scaling is about the view's centre, so the centre is what lands on the target's centre.
        final float centreDx = (to.width() - from.width()) / 2f, centreDy = (to.height() - from.height()) / 2f;
        android.animation.ValueAnimator anim = android.animation.ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(duration);
        if (motionInterpolator != null) anim.setInterpolator(motionInterpolator);
        anim.addUpdateListener(a -> {
            float p = (float) a.getAnimatedValue();
            float alphaP = alphaInterpolator != null ? alphaInterpolator.getInterpolation(a.getAnimatedFraction()) : p;
            view.setTranslationX(startX + (dx + centreDx) * p);
            view.setTranslationY(startY + (dy + centreDy) * p);
            view.setScaleX(startScaleX + (finalScaleX - startScaleX) * p);
            view.setScaleY(startScaleY + (finalScaleY - startScaleY) * p);
            view.setAlpha(startAlpha + (finalAlpha - startAlpha) * alphaP);
        });
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (onComplete != null) onComplete.run();
                if (animationEndStyle == ANIMATION_END_DISAPPEAR && view.getParent() == DragLayer.this) {
                    removeView(view);
                }
            }
        });
        anim.start();
        return anim;
    }

    /**
     * Puts a dropped item's drag view down on the item's view: it moves and scales onto the view,
     * which is hidden meanwhile and shown at the end, then onFinish runs. A negative duration means
     * the usual 300 ms.
     */
    public void animateViewIntoPosition(final View dragView, final View child, int duration, final Runnable onFinish, View anchorView) {
        Rect from = new Rect();
        getRectFor(dragView, from);
        Rect to = new Rect();
        float scale = getDescendantRectRelativeToSelf(child, to);
        float finalScaleX = from.width() > 0 ? dragView.getScaleX() * to.width() / from.width() : scale;
        float finalScaleY = from.height() > 0 ? dragView.getScaleY() * to.height() / from.height() : scale;
        child.setVisibility(View.INVISIBLE);
        animateView(dragView, from, to, 1f, finalScaleX, finalScaleY, duration < 0 ? 300 : duration,
                new android.view.animation.DecelerateInterpolator(1.5f), null, () -> {
                    child.setVisibility(View.VISIBLE);
                    if (onFinish != null) onFinish.run();
                }, ANIMATION_END_DISAPPEAR, anchorView);
    }

    /** The resize frame over a widget, while it shows. */
    public AppWidgetResizeFrame resizeFrame;

    /** Puts the resize frame over a system widget of the layout (the long-press menu's "resize"). */
    public void addResizeFrame(com.gardera.launcher.LauncherAppWidgetHostView widget, CellLayout cellLayout) {
        showResizeFrame(widget, cellLayout);
    }

    /** The same for the launcher's own widgets (DraggableWidgetHostView). */
    public void addCustomResizeFrame(View widget, CellLayout cellLayout) {
        showResizeFrame(widget, cellLayout);
    }

    public void showResizeFrame(View widget, CellLayout cellLayout) {
        clearResizeFrame();
        if (widget == null || cellLayout == null) return;
        resizeFrame = new AppWidgetResizeFrame(getContext(), widget, cellLayout, this);
        addView(resizeFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void clearResizeFrame() {
        if (resizeFrame != null) resizeFrame.close();
        resizeFrame = null;
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touchCompleteListener != null) {
            touchCompleteListener.onTouchComplete();
            touchCompleteListener = null;
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragController != null && dragController.isDragging()) {
            // The event taken from the child goes nowhere else (a down goes on to onTouchEvent): a lift here ends the drag.
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) dragController.onTouchEvent(ev);
            return true;
        }
        // A touch outside the open long-press menu closes it.
        AbstractFloatingView popup = launcher == null ? null : AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ACTION_POPUP);
        if (popup instanceof PopupContainerWithArrow && ((PopupContainerWithArrow<?>) popup).onControllerInterceptTouchEvent(ev)) return true;
        // The controller keeps where a touch began: a drag from a long press measures its move from there.
        if (dragController != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) dragController.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragController != null && dragController.isDragging()) return dragController.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams flp = child.getLayoutParams();
            if (flp instanceof LayoutParams && ((LayoutParams) flp).customPosition) {
                LayoutParams lp = (LayoutParams) flp;
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }

    /** Frame layout params, or a fixed position (x, y, width, height) when customPosition is set. */
    public static class LayoutParams extends InsettableFrameLayout.LayoutParams {
        public int x;
        public int y;
        public boolean customPosition;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
