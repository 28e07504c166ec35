package memory;

import android.app.ActivityManager;
import android.content.Context;

import com.sp.launcher.LauncherApplication;

/**
 * Memory figures for the clean-up tool and widget, in bytes: the device total and what is
 * available now, both from ActivityManager's memory info.
 */
public final class MemoryUtils {
    private static long totalMemory;

    private MemoryUtils() {
    }

    /** Reads the total again. */
    public static void updateMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        totalMemory = info == null ? 0 : info.totalMem;
    }

    /** Asks the system to kill the background processes of other apps, then reads the figures again. */
    public static void clearMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            java.util.List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs != null) {
                for (ActivityManager.RunningAppProcessInfo p : procs) {
                    if (p.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE && p.pkgList != null) {
                        for (String pkg : p.pkgList) {
                            if (!pkg.equals(context.getPackageName()))
                                am.killBackgroundProcesses(pkg);
                        }
                    }
                }
            }
        }
        updateMemoryInfo(context);
    }

    /** The device total, read through the application; else the one the last updateMemoryInfo read. */
    public static long getTotalMemory() {
        Context context = LauncherApplication.getAppContext();
        if (context != null)
            updateMemoryInfo(context);
        return totalMemory;
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? 0 : info.availMem;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null)
            return null;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }
}
