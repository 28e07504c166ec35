/*
 * Plain view that paints the blurred wallpaper behind it through a BlurDrawable in mode 3, with a
 * corner radius from a dimension resource. Horizontal position is tracked as in the layout
 * variant: scroll events and setTranslationX read the on-screen x and push it to the drawable only
 * when it moved. setTranslationY forwards the value as the drawable's vertical offset. Neither
 * translation setter passes its value on to View, so only the drawable's offset changes. The
 * static rounded-rectangle builder is also used by BlurConstraintLayout.
 */
package com.gardera.launcher.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gardera.launcher.LauncherLib;

import unnamed.FeatureFlags2;

public class BlurView extends View {
    public final Rect clipBounds;
    public final int[] location;
    public BlurDrawable blurDrawable;
    public int lastScreenX;
    public float lastTranslationY;
    public final Path clipPath;
    public final RectF viewBounds;
    public final int cornerRadius;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clipBounds = new Rect();
        this.location = new int[2];
        this.lastScreenX = -1;
        // -1 makes the first setTranslationY call apply unless it passes exactly -1.
        this.lastTranslationY = -1.0f;
        this.clipPath = new Path();
        this.viewBounds = new RectF();
        this.cornerRadius = getResources().getDimensionPixelSize(2131167280);
        if (context instanceof LauncherLib) {
            LauncherLib launcher = (LauncherLib) context;
            BlurWallpaperProvider wallpaperProvider = launcher.getBlurWallpaperProvider();
            // Only launcher hosts get a drawable; elsewhere it stays null and the background is
            // cleared.
            this.blurDrawable = new BlurDrawable(wallpaperProvider, (float) this.cornerRadius, 3);
        }
        setBackgroundDrawable(this.blurDrawable);
        // This is registered on attach even without a drawable, in which case setTranslationX
        // returns at once.
        this.scrollListener = () -> setTranslationX(getTranslationX());
    }

    public static void buildRoundRectPath(Path path, RectF bounds, float cornerRadius) {
        path.reset();
        // The half line width is zero, so the path follows the bounds exactly.
        float halfLineWidth = (float) (0.0f / 2.0f);
        float left = ((float) bounds.left) + halfLineWidth;
        float right = ((float) bounds.right) - halfLineWidth;
        float top = ((float) bounds.top) + halfLineWidth;
        float bottom = ((float) bounds.bottom) - halfLineWidth;
        // Example: bounds 0,0,200,100 with radius 20 start at (0,20), curve to (20,0), run to
        // (180,0), and go on around with each corner cut 20 pixels in.
        float f6 = top + cornerRadius;
        float f = left + cornerRadius;
        path.moveTo(left, f6);
        path.quadTo(left, top, f, top);
        path.lineTo(right - cornerRadius, top);
        path.quadTo(right, top, right, f6);
        path.lineTo(right, bottom - cornerRadius);
        path.quadTo(right, bottom, right - cornerRadius, bottom);
        path.lineTo(f, bottom);
        path.quadTo(left, bottom, left, bottom - cornerRadius);
        path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        RectF bounds = this.viewBounds;
        bounds.set(0.0f, 0.0f, viewWidth, viewHeight);
        float radius = this.cornerRadius;
        Path path = this.clipPath;
        buildRoundRectPath(path, bounds, radius);
        if (FeatureFlags2.CLIP_BLUR_OUTLINE) {
            // Clip and anti-aliasing filter are set before super.draw so the background drawable
            // is cut to the rounded outline.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens only here, so each attach adds the listener once and detach removes
        // it.
        getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        if (this.blurDrawable != null) {
            this.blurDrawable.attach();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        super.onDetachedFromWindow();
        if (this.blurDrawable != null) {
            BlurDrawable blurDrawable = this.blurDrawable;
            if (blurDrawable != null) {
                // Stops wallpaper change callbacks for the detached view; attach re-adds the
                // drawable.
                blurDrawable.provider.listeners.remove(blurDrawable);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Rect rect = this.clipBounds;
        super.onLayout(changed, left, top, right, bottom);
        // Clip bounds follow the new size only on a real layout change, and errors are swallowed.
        if (changed) {
            try {
                if (this.blurDrawable != null) {
                    int viewWidth = getWidth();
                    int viewHeight = getHeight();
                    if (FeatureFlags2.CLIP_BLUR_OUTLINE) {
                        rect.set(0, 0, viewWidth, viewHeight);
                        setClipBounds(rect);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    // Follows the on-screen x position so the blurred wallpaper stays aligned.
    @Override
    public final void setTranslationX(float translationX) {
        if (this.blurDrawable != null) {
            getLocationOnScreen(this.location);
            int left = this.location[0];
            if (left != this.lastScreenX) {
                this.lastScreenX = left;
                BlurDrawable blurDrawable = this.blurDrawable;
                if (blurDrawable != null) {
                    blurDrawable.translationX = (float) this.lastScreenX;
                    blurDrawable.invalidateSelf();
                }
            }
        }
    }

    @Override
    public final void setTranslationY(float translationY) {
        // Repeated values are ignored, so the drawable is invalidated only when the offset
        // changes.
        if (this.blurDrawable != null && translationY != this.lastTranslationY) {
            this.lastTranslationY = translationY;
            this.blurDrawable.setTranslationY(translationY);
        }
    }
}
