/*
 * Hosts child views on a background that shows the blurred wallpaper region behind this layout,
 * painted by a BlurDrawable. The drawable's horizontal offset is kept equal to the layout's
 * on-screen x. Both translation changes and ancestor scroll events go through setTranslationX,
 * which reads the screen position and repaints only when it moved. Attaching registers the
 * drawable with its wallpaper provider so wallpaper changes repaint it, and detaching removes it.
 * When the clip flag is set, drawing and layout cut the content to a rounded rectangle of the
 * view's size.
 */
package com.gardera.launcher.blur;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.R;

import unnamed.FeatureFlags2;

public class BlurConstraintLayout extends ConstraintLayout {

    public final Rect clipBounds;
    public final int[] location;
    public BlurDrawable blurDrawable;
    /**
     * Starts at -1 so that the first setTranslationX call, for any screen x other than -1, pushes
     * the offset to the drawable.
     */
    public int lastScreenX;
    public int unusedIndex;
    public final Path clipPath;
    public final RectF clipRect;
    public float cornerRadius;
    /**
     * Re-applies the current translation on every scroll in the view tree, which makes
     * setTranslationX re-read the screen position after an ancestor scrolls.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            () -> setTranslationX(getTranslationX());

    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BlurConstraintLayout);
        // Attribute index 1 picks the BlurDrawable mode, 3 when unset; index 0 is the corner
        // radius, falling back to a dimension resource.
        int blurType = a.getInt(1, 3);
        cornerRadius = a.getDimension(0, getResources().getDimensionPixelSize(2131165387));
        a.recycle();
        clipBounds = new Rect();
        location = new int[2];
        lastScreenX = -1;
        unusedIndex = -1;
        clipPath = new Path();
        clipRect = new RectF();
        // Inside the launcher its provider is used and may be null, leaving no drawable; every
        // blur step below then skips.
        if (context instanceof LauncherLib) {
            LauncherLib launcher = (LauncherLib) context;
            BlurWallpaperProvider wallpaperProvider = launcher.getBlurWallpaperProvider();
            if (wallpaperProvider != null) {
                blurDrawable = new BlurDrawable(wallpaperProvider, cornerRadius, blurType);
            }
        } else {
            // Any other host gets square corners and the shared provider, and its blur task is
            // started right away.
            this.cornerRadius = 0.0f;
            BlurWallpaperProvider wallpaperProvider = BlurWallpaperProvider.getInstance(context);
            wallpaperProvider.runBlurTask();
            this.blurDrawable = new BlurDrawable(wallpaperProvider, this.cornerRadius, blurType);
        }
        setBackgroundDrawable(blurDrawable);
        if (blurDrawable != null) {
            ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        RectF rectF = clipRect;
        rectF.set(0.0f, 0.0f, width, height);
        float radius = cornerRadius;
        Path path = clipPath;
        BlurView.buildRoundRectPath(path, rectF, radius);
        if (FeatureFlags2.CLIP_BLUR_OUTLINE) {
            // Flag value 3 adds anti-aliasing and bitmap filtering to smooth the curved edge;
            // clipping comes before super.draw so background and children are both cut to the
            // rounded shape, which is rebuilt from the current size each frame.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (blurDrawable != null) {
            // Removing before adding keeps a single registration of the listener added in the
            // constructor when the view is attached again.
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            blurDrawable.attach();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blurDrawable != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            BlurDrawable blurDrawable = this.blurDrawable;
            if (blurDrawable != null) {
                // Drops the drawable from the provider's listeners so wallpaper changes no longer
                // reach a detached view; attach adds it back.
                blurDrawable.provider.listeners.remove(blurDrawable);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Rect rect = clipBounds;
        super.onLayout(changed, left, top, right, bottom);
        // Clip bounds are only reset when the layout actually changed, and any error from setting
        // them is swallowed.
        if (changed) {
            try {
                if (blurDrawable != null) {
                    int width = getWidth();
                    int height = getHeight();
                    if (FeatureFlags2.CLIP_BLUR_OUTLINE) {
                        rect.set(0, 0, width, height);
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
        super.setTranslationX(translationX);
        if (blurDrawable != null) {
            getLocationOnScreen(location);
            int left = location[0];
            // The drawable offset follows the screen x, and it is invalidated only when x
            // actually moves.
            if (left != lastScreenX) {
                lastScreenX = left;
                BlurDrawable blurDrawable = this.blurDrawable;
                if (blurDrawable != null) {
                    // The drawable paints the wallpaper at minus this value, so a layout whose
                    // left edge is at screen x 200 shows the wallpaper from x 200 onward.
                    blurDrawable.translationX = lastScreenX;
                    blurDrawable.invalidateSelf();
                }
            }
        }
    }
}
