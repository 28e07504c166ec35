/*
 * Holds the wallpaper bitmap and shows it in a child ImageView. setWallpaperBitmap stores and
 * displays the bitmap, starts a WallpaperTask on the view-tree lifecycle scope using
 * BackgroundDispatcher, and then tells a Launcher host that the local wallpaper changed.
 * refreshWallpaper launches a WallpaperRefreshTask right away when the view is attached, or
 * registers an attach listener to run it later. wallpaperImageView is assigned in onFinishInflate,
 * so setWallpaperBitmap throws if it is called before inflation finishes.
 */
package com.sp.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.viewmodels.LocalWallpaperViewModel;

import java.util.Objects;

import unnamed.AppLog;
import unnamed.AttachListener;
import unnamed.BackgroundDispatcher;
import unnamed.CoroutineLaunch;
import unnamed.Logger;
import unnamed.WallpaperRefreshTask;
import unnamed.WallpaperTask;

public final class LocalWallpaperBlurView extends FrameLayout {
    public Bitmap wallpaperBitmap;
    public ImageView wallpaperImageView;
    public LocalWallpaperViewModel viewModel;

    public static int placeholderColor = Color.BLACK;

    static {
        // The computed color is not kept
        Color.argb(120, 255, 255, 255);
    }

    public LocalWallpaperBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setWallpaperBitmap(Bitmap bitmap) {
        var logger = AppLog.logger;
        logger.tag("LocalWallpaper");
        Objects.toString(bitmap);
        Logger.log();
        this.wallpaperBitmap = bitmap;
        // Passing null clears the image.
        wallpaperImageView.setImageBitmap(wallpaperBitmap);
        logger.tag("LocalWallpaper");
        Logger.log();

        // The background task needs a lifecycle owner from the view tree; if there is none, the
        // bitmap is still shown but no task runs.
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null) {
            LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            if (coroutineScope != null) {
                // A null bitmap skips the task, but the image and the Launcher callback below are
                // still updated.
                if (wallpaperBitmap != null) {
                    CoroutineLaunch.launch(coroutineScope, BackgroundDispatcher.dispatcher, null, new WallpaperTask(this, null, 1), 2);
                }
            }
        }
        Context context = getContext();
        // The change callback reaches only a Launcher host; any other context gets no
        // notification.
        if (context instanceof Launcher) {
            Launcher launcher = (Launcher) context;
            launcher.onLocalWallpaperChanged();
        }
    }

    public final void refreshWallpaper() {
        AppLog.logger.tag("LocalWallpaper");
        Logger.log();

        // A view that is not yet attached may have no view-tree lifecycle owner, so the refresh is
        // deferred through an attach-state listener.
        if (isAttachedToWindow()) {
            LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
            if (lifecycleOwner != null) {
                LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                if (coroutineScope != null) {
                    CoroutineLaunch.launch(coroutineScope, null, null, new WallpaperRefreshTask(this, null), 3);
                }
            }
        } else {
            addOnAttachStateChangeListener(new AttachListener(3, this, this));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = findViewById(R.id.local_view);
        // Calling getClass throws a NullPointerException if the layout has no local_view child, so
        // a bad layout fails during inflation instead of at first use.
        findViewById.getClass();
        wallpaperImageView = (ImageView) findViewById;
    }
}
