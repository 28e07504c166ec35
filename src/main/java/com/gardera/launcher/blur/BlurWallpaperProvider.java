/*
 * Holds the wallpaper bitmaps, blur radius and downscale factor shared by the blur drawables, with
 * one shared instance created lazily by getInstance. blur makes a soft copy of a bitmap by
 * shrinking it, blurring it with RenderScript when the flag is set, and scaling it back to full
 * size. Drawables add themselves to listeners when attached and their views remove them on detach;
 * notifyListeners tells each of them the wallpaper changed. runBlurTask starts blurTask, which is
 * built around this provider.
 */
package com.gardera.launcher.blur;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;

import com.gardera.launcher.LauncherLib;

import java.util.ArrayList;

import unnamed.ClockDelayedTask;
import unnamed.FeatureFlags2;
import unnamed.TaskRunner2;

public class BlurWallpaperProvider {

    public final WallpaperManager wallpaperManager;
    public final Handler handler;
    public final ClockDelayedTask blurTask;
    public final ArrayList<Listener> listeners = new ArrayList<>();
    /**
     * Clamped in the constructor to 3 through 25; 25 is the largest radius ScriptIntrinsicBlur
     * accepts.
     */
    public int blurRadius = 25;
    public int downscaleFactor = 36;
    public Context context;
    public Bitmap wallpaperBitmap, defaultBitmap, cachedBitmap;
    public static BlurWallpaperProvider instance;
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final Runnable notifyListeners = new Runnable() {
        @Override
        public final void run() {
            // Listeners must not be added or removed from inside the callback, since this for-each
            // over an ArrayList would throw; each one is called only while no live wallpaper is
            // set.
            for (Listener listener : listeners) {
                if (wallpaperManager.getWallpaperInfo() == null) {
                    listener.onWallpaperChanged();
                }
            }
        }
    };
    public final Paint paint = new Paint(1);
    public final Path path = new Path();
    public final Canvas canvas = new Canvas();
    public static boolean initialized;

    public interface Listener {
        void onWallpaperChanged();
    }

    public BlurWallpaperProvider(Context context) {
        this.blurTask = new ClockDelayedTask(this, 3);
        this.context = context;
        try {
            // Falls back to 36 when the resource can't be read.
            this.downscaleFactor = context.getResources().getInteger(2131427393);
        } catch (Throwable th) {
            this.downscaleFactor = 36;
        }
        this.wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        this.blurRadius = Math.max(3, Math.min(this.blurRadius, 25));
        Handler mainHandler = null;
        try {
            // Handler() needs a Looper on the calling thread; without one the exception is
            // swallowed and handler stays null.
            mainHandler = new Handler();
        } catch (Exception e) {
        }
        this.handler = mainHandler;
    }

    public static BlurWallpaperProvider getInstance(Context context) {
        if (instance == null) {
            instance = new BlurWallpaperProvider(context);
        }
        if (context instanceof LauncherLib) {
            // A later launcher context replaces the stored one; other contexts only matter for the
            // first creation.
            instance.context = context;
        }
        return instance;
    }

    public final Bitmap blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: a 1080 by 2400 bitmap with factor 36 shrinks to 30 by 67; a side under 18
        // pixels rounds to 0, createScaledBitmap throws, and blur returns null.
        int roundToInt = Math.round(((float) width) / ((float) this.downscaleFactor));
        int roundToInt2 = Math.round(((float) height) / ((float) this.downscaleFactor));
        try {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, roundToInt, roundToInt2, false);
            if (!FeatureFlags2.RENDER_SCRIPT_BLUR) {
                // Without the blur script (API 31+) nothing would fill createTyped: the shrunk picture, scaled back up with filtering, is the blur.
                return Bitmap.createScaledBitmap(scaledBitmap, width, height, true);
            }
            Bitmap createBitmap = Bitmap.createBitmap(roundToInt, roundToInt2, Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(this.context);
            try {
                Allocation createFromBitmap = Allocation.createFromBitmap(rs, scaledBitmap);
                Allocation createTyped = Allocation.createTyped(rs, createFromBitmap.getType());
                if (FeatureFlags2.RENDER_SCRIPT_BLUR) {
                    ScriptIntrinsicBlur create = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                    create.setRadius((float) this.blurRadius);
                    create.setInput(createFromBitmap);
                    create.forEach(createTyped);
                }
                // The output fills the small ARGB_8888 bitmap, which is then scaled back to the
                // input size with filtering.
                createTyped.copyTo(createBitmap);
            } finally {
                // The RenderScript context is destroyed even when the blur fails.
                rs.destroy();
            }
            return Bitmap.createScaledBitmap(createBitmap, width, height, true);
        } catch (Throwable th) {
            // Any failure, out of memory included, yields null, so callers must handle a missing
            // result.
            return null;
        }
    }

    // On the main thread the task is handed off; elsewhere it runs directly.
    public final void runBlurTask() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            TaskRunner2.execute(this.blurTask);
        } else {
            this.blurTask.run();
        }
    }
}
