/*
 * Fits the wallpaper crop screen to the system bars: the top bar moves below the status bar or
 * cutout, and the root view is padded for the navigation bar.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.sp.launcher.WallpaperCropActivity;

public final class WallpaperInsetsListener implements OnApplyWindowInsetsListener {
    public final WallpaperCropActivity activity;
    public final View rootView;

    public WallpaperInsetsListener(WallpaperCropActivity activity, View view) {
        this.activity = activity;
        this.rootView = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets statusBaeInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets cutOutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // The top bar's layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.activity.topBar.getLayoutParams();
        // The taller inset wins, so a 24 px status bar with an 80 px cutout gives a top margin of
        // 80.
        int largestTopInset = Math.max(statusBaeInsets.top, cutOutInsets.top);
        layoutParams.topMargin = largestTopInset;
        rootView.setPadding(navBarInsets.left, 0, navBarInsets.right, navBarInsets.bottom);
        // The insets are returned unconsumed, so the rest of the view tree still receives them.
        return insets;
    }
}
