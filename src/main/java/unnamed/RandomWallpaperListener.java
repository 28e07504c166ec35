package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalnorio.lib.randomwallpaper.RandomWallpaperWidgetView;

/**
 * The random wallpaper widget's closing animation (AnimatorCallbacks kind 13, kind 2 here): when
 * the loading view has faded out and the refresh icon finished its turn, the loading view leaves
 * the layout and the icon is back at rest, ready for the next tap.
 */
public final class RandomWallpaperListener extends AnimatorListenerAdapter {
    public final RandomWallpaperWidgetView view;
    public final int kind;

    public RandomWallpaperListener(RandomWallpaperWidgetView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind != 2) {
            return;
        }
        if (view.loadingView != null) {
            view.loadingView.setVisibility(View.GONE);
        }
        if (view.refreshIcon != null) {
            view.refreshIcon.setRotation(0f);
            view.refreshIcon.setAlpha(1f);
        }
    }
}
