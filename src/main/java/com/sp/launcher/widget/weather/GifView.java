/*
 * Pauses and resumes a GIF drawable to match whether the view is visible on screen. While
 * attached, the view listens for pre-draw passes and uses each pass to recompute visibleOnScreen.
 * From there it can only restart a paused GIF. Window visibility changes either rerun
 * updatePlayback or stop the GIF outright. Both paths share the animating flag, which starts true.
 */
package com.sp.launcher.widget.weather;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.GifAnimationListener;

public class GifView extends GifImageView implements ViewTreeObserver.OnPreDrawListener {
    public boolean animating = true;
    public boolean visibleOnScreen;

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
    @Override
    public final boolean onPreDraw() {
        // The rect is discarded. The boolean result is false when no part of the view is visible
        // in its window.
        visibleOnScreen = getGlobalVisibleRect(new Rect());
        // Pre-draw only calls updatePlayback while paused, so this path can restart playback but,
        // with animating true, never stops it.
        if (!animating) updatePlayback();
        // Returning true lets the current draw pass go ahead.
        return true;
    }
    // Starts or stops the GIF depending on whether the view is visible on screen.
    public final void updatePlayback() {
        Drawable d = getDrawable();
        // A null or non-GIF drawable fails instanceof and is ignored.
        if (!(d instanceof GifDrawable)) {
            return;
        }
        final GifDrawable drawable = (GifDrawable) d;
        // The drawable is only touched when visibility and animating disagree, so repeated calls
        // with the same state do nothing.
        if (visibleOnScreen && !animating) {
            drawable.start();
            animating = true;
        } else if (!visibleOnScreen && animating) {
            drawable.stop();
            animating = false;
        }
    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding or removing a listener on a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, hence the check.
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().addOnPreDrawListener(this);
        }
    }
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().removeOnPreDrawListener(this);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            updatePlayback();
        } else {
            Drawable drawable = getDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
                animating = false;
            }
        }
    }
    @Override
    public final void setImageURI(Uri uri) {
        super.setImageURI(uri);
        final Drawable drawable = getDrawable();
        // The listener is only attached when the newly loaded image turned out to be a GIF.
        if(drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).addAnimationListener(new GifAnimationListener());
        }
    }
}
