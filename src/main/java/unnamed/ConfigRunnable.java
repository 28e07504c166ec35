package unnamed;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import com.sp.launcher.setting.LiquidGlassViewConfigActivity;

/**
 * Loads the wallpaper off the main thread (task 15) and shows it behind the liquid glass
 * preview, so the glass has the home screen's picture to sample.
 */
public final class ConfigRunnable implements Runnable {
    public final LiquidGlassViewConfigActivity activity;
    public final int task;

    public ConfigRunnable(LiquidGlassViewConfigActivity activity, int task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        Drawable wallpaper;
        try {
            wallpaper = WallpaperManager.getInstance(activity).getDrawable();
        } catch (Exception e) {
            // No wallpaper or no permission to read it: the preview keeps its plain background.
            return;
        }
        if (wallpaper == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && activity.imageView != null) {
                activity.imageView.setImageDrawable(wallpaper);
                if (activity.glassView != null) {
                    activity.glassView.invalidate();
                }
            }
        });
    }
}
