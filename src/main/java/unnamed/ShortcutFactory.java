package unnamed;

import android.content.Context;

/**
 * Builds the default layout's shortcuts (ModelActionRunnable kind 9): context is the app's, setIcon gives
 * a built-in shortcut its icon from a resource.
 */
public class ShortcutFactory {
    public Context context;

    /** The icon is the resource drawable at the icon cache's density and size (its default icon when missing). */
    public static void setIcon(Context context, LauncherShortcutInfo info, IconCache iconCache, int resId) {
        info.bitmapInfo = BitmapInfo.of(iconCache.toBitmap(iconCache.getResourceDrawable(context.getResources(), resId)));
    }
}
