package unnamed;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Dark status-bar icons on the two vendor systems that had their own switch before Android 6:
 * MIUI (checkNavBarFlag) and Flyme (checkNavBarFlagAlt). Each returns whether the vendor switch
 * took; on other systems both return false and the caller uses the platform flag.
 */
public final class SystemBarHelper {
    private SystemBarHelper() {
    }

    /** MIUI: Window.setExtraFlags with the dark-mode flag of MiuiWindowManager$LayoutParams. */
    public static boolean checkNavBarFlag(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Flyme: the MEIZU_FLAG_DARK_STATUS_BAR_ICON bit of WindowManager.LayoutParams.meizuFlags. */
    public static boolean checkNavBarFlagAlt(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            meizuFlags.setInt(params, dark ? value | bit : value & ~bit);
            window.setAttributes(params);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
