/*
 * Base for the items in the wallpaper picker. Subclasses implement bindToActivity, may override
 * the pause and resume hooks (empty by default) and keep their view in view. isWidgetItem tests
 * for the WidgetItem subclass.
 */
package unnamed;

import android.view.View;

import com.sp.launcher.WallpaperPickerActivity;

public abstract class WallpaperPickerItem {

    public View view;

    public void onActivityPaused(final WallpaperPickerActivity activity) {
    }

    public void onActivityResumed(final WallpaperPickerActivity activity) {
    }

    public abstract void bindToActivity(final WallpaperPickerActivity wallpaperPickerActivity);

    public boolean isWidgetItemAlt() {
        return this instanceof WidgetItem;
    }

    public boolean isWidgetItem() {
        return this instanceof WidgetItem;
    }
}
