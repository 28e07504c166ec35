/*
 * A ConstraintLayout whose background is a BlurDrawable, clipped to a rounded rectangle whose
 * corner radius is also the blur radius. The drawable is told the view's on-screen x and y, taken
 * from getLocationOnScreen into one shared buffer, whenever layout or translation moves it. The
 * lastX and lastY caches skip repeat updates. Window attach and detach connect and disconnect the
 * drawable from its provider, and the "more_icon" child is tinted on attach and on every dark-mode
 * callback.
 */
package com.sp.slidingmenu.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.gardera.launcher.blur.BlurDrawable;

import unnamed.IconUtils;
import unnamed.LauncherAppsCompat;

public abstract class BlurConstraintLayoutWidget extends ConstraintLayout implements BlurDrawable.OnColorModeChange {

    public final BlurDrawable blurDrawable;
    public final float blurRadius;
    /**
     * Reused buffer for getLocationOnScreen, filled as x then y, so layout and translation calls
     * allocate nothing.
     */
    public final int[] screenLocation;
    /**
     * Last screen coordinates pushed to the drawable; starting at -1 means the first measured
     * position is normally pushed.
     */
    public int lastX, lastY;
    public final Path clipPath;
    public final RectF bounds;
    public final Launcher launcher;

    public BlurConstraintLayoutWidget(Context context, AttributeSet attrSet) {
        super(context, attrSet);

        TypedArray array = context.obtainStyledAttributes(attrSet, R.styleable.BlurConstraintLayoutWidget);
        // Falls back to blur type 5 when the attribute is absent.
        int blurType = array.getInt(R.styleable.BlurConstraintLayoutWidget_blur_type, 5);
        blurRadius = array.getDimension(R.styleable.BlurConstraintLayout_blur_radius, getResources().getDimensionPixelSize(R.dimen.card_round_corner));
        array.recycle();
        screenLocation = new int[2];
        lastX = -1;
        lastY = -1;
        clipPath = new Path();
        bounds = new RectF();
        // The cast means this widget can only be inflated with a Launcher context; any other
        // context throws ClassCastException.
        launcher = (Launcher) context;
        blurDrawable = new BlurDrawable(launcher.blurProvider, blurRadius, blurType);
        // Registers this view so the drawable can call onDarkModeChanged.
        blurDrawable.colorModeListener = this;
        setBackgroundDrawable(blurDrawable);
    }

    @Override
    public final void draw(Canvas canvas) {
        float width = (float) getWidth();
        float height = (float) getHeight();
        RectF rect = bounds;
        rect.set(0.0f, 0.0f, width, height);
        Path path = clipPath;
        // The path is rebuilt from the current size on every draw, so a resize reshapes the
        // corners without extra bookkeeping.
        LauncherAppsCompat.createRoundedPath(path, rect, null, blurRadius);
        // Clip children and background to the rounded corners
        if (IconUtils.blurFeatureEnabled) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.clipPath(path);
        }
        // Drawing after the clip keeps both the blurred background and the children inside the
        // rounded corners.
        super.draw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        BlurDrawable blurDrawable = this.blurDrawable;
        if (blurDrawable != null) {
            blurDrawable.attach();
        }
        // The preference is read on each attach, so the icon is tinted even if no dark-mode
        // callback arrives.
        if (launcher.prefs.getBoolean("dark_mode", false)) {
            View moreIcon = findViewById(R.id.more_icon);
            if (moreIcon != null && (moreIcon instanceof ImageView)) {
                ((ImageView) moreIcon).setColorFilter(-2130706433);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blurDrawable != null) {
            // Removes the drawable from its provider's listener list while the view is detached.
            blurDrawable.provider.listeners.remove(blurDrawable);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            BlurDrawable blurDrawable = this.blurDrawable;
            if (blurDrawable != null) {
                int[] location = this.screenLocation;
                if (location != null) {
                    try {
                        if (location.length != 0) {
                            getLocationOnScreen(this.screenLocation);
                            // Pushes y only when it changed and lies at or above the device
                            // profile's topBound; with topBound 200, y 150 is pushed but y 250 is
                            // skipped.
                            if (this.lastY != this.screenLocation[1] && this.launcher.getDeviceProfile().topBound >= this.screenLocation[1]) {
                                this.lastY = this.screenLocation[1];
                                blurDrawable.setTranslationY(this.screenLocation[1]);
                            }
                        }
                    } catch (Throwable ignored) {

                    }
                }
            }
        }
    }

    @Override
    public final void setTranslationX(float x) {
        BlurDrawable blurDrawable = this.blurDrawable;
        if (blurDrawable != null) {
            int[] location = this.screenLocation;
            // Uses the absolute on-screen x, so the blur lines up with where the view really is.
            getLocationOnScreen(location);
            int i = location[0];
            // Invalidates only on a real change, avoiding redraws while x holds still.
            if (i != this.lastX) {
                this.lastX = i;
                blurDrawable.translationX = i;
                blurDrawable.invalidateSelf();
            }
        }
    }

    @Override
    public final void setTranslationY(float y) {
        BlurDrawable blurDrawable = this.blurDrawable;
        if (blurDrawable != null) {
            int[] location = this.screenLocation;
            getLocationOnScreen(location);
            int i = location[1];
            if (i != this.lastY) {
                this.lastY = i;
                blurDrawable.setTranslationY(i);
            }
        }
    }

    @Override
    public final void onDarkModeChanged(boolean darkMode) {
        View moreIcon = findViewById(R.id.more_icon);
        // instanceof also rejects null, so layouts without this child are left alone.
        if (moreIcon instanceof ImageView) {
            ((ImageView) moreIcon).setColorFilter(darkMode ? -16777216 : -1);
        }
    }

}
