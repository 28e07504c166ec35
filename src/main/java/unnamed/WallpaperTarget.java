/*
 * A wallpaper picker item backed by a ResolveInfo. When bound, it builds a SET_WALLPAPER intent
 * aimed explicitly at the resolved activity and starts it through IconUtils.startActivitySafely
 * with the code 6.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.sp.launcher.WallpaperPickerActivity;

public final class WallpaperTarget
extends WallpaperPickerItem {
    /**
     * Must be set before bindToActivity runs, since that method reads its activityInfo.
     */
    public ResolveInfo resolveInfo;

    @Override
    public final void bindToActivity(WallpaperPickerActivity wallpaperPickerActivity) {
        ActivityInfo activityInfo = this.resolveInfo.activityInfo;
        ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
        Intent intent = new Intent("android.intent.action.SET_WALLPAPER");
        intent.setComponent(componentName);
        IconUtils.startActivitySafely(wallpaperPickerActivity, intent, 6);
    }
}
