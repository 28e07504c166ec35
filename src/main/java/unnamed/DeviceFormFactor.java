package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.PowerManager;

import androidx.window.layout.FoldingFeature;

/** What kind of device this is: tablet, foldable (and how it is folded), compact, saving power. */
public final class DeviceFormFactor {
    /** The fold of a foldable device, as the window tracker last told it; null on others. */
    public static FoldingFeature foldingFeature;
    private static boolean sTablet;

    private DeviceFormFactor() {
    }

    /** A foldable lying open (flat or half opened). */
    public static boolean isFlat() {
        FoldingFeature f = foldingFeature;
        return f != null && (FoldingFeature.State.FLAT.equals(f.getState())
                || FoldingFeature.State.HALF_OPENED.equals(f.getState()));
    }

    public static boolean isFoldDevice() {
        return foldingFeature != null;
    }

    public static boolean hasLargeScreen(Context context) {
        Configuration c = context.getResources().getConfiguration();
        sTablet = c.smallestScreenWidthDp >= 600;
        return (c.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A tablet build (ro.build.characteristics holds "tablet"). */
    public static boolean isTabletBuild() {
        String chars;
        try {
            chars = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, "ro.build.characteristics", "");
        } catch (Exception e) {
            chars = "";
        }
        return chars != null && chars.contains("tablet");
    }

    public static boolean isTabletLike() {
        return sTablet;
    }

    public static boolean isCompactDevice(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 360;
    }

    public static boolean isPowerSaving(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pm.isPowerSaveMode();
    }
}
