package com.dalnorio.lib.randomwallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The random wallpaper widget: a tap (or the "action_handle_click_change_wallpaper" broadcast)
 * asks for a new wallpaper; changing stays set until WALLPAPER_CHANGED or a failure broadcast
 * arrives, loading while the refresh animation should keep repeating.
 */
public class RandomWallpaperWidgetView extends FrameLayout implements View.OnClickListener {
    /** A wallpaper change was asked for and has not finished or failed yet. */
    public boolean changing;
    /** The change in flight; cancelled and dropped when it fails (TaskRunnable3 kind 21). */
    public unnamed.WallpaperChangeTask changeTask;
    /** The refresh animation repeats while this is set. */
    public boolean loading;
    public View loadingView;
    public View refreshIcon;

    public RandomWallpaperWidgetView(Context context) {
        super(context);
    }

    public RandomWallpaperWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A second tap while a change is pending is ignored; v may be null (from the broadcast). */
    @Override
    public void onClick(View v) {
        if (changing) {
            return;
        }
        changing = true;
        loading = true;
    }
}
