package memory;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Memory figures for the clean-up tool and widget, in bytes: the device total (MemTotal of
 * /proc/meminfo, else ActivityManager's) and what is available now.
 */
public final class MemoryUtils {
    private static long totalMemory;

    private MemoryUtils() {
    }

    /** Reads the total again. */
    public static void updateMemoryInfo(Context context) {
        long total = readMemTotal();
        if (total <= 0) {
            ActivityManager.MemoryInfo info = memoryInfo(context);
            total = info == null ? 0 : info.totalMem;
        }
        totalMemory = total;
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

    /** The total read by the last updateMemoryInfo or clearMemory, 0 before the first. */
    public static long getTotalMemory() {
        if (totalMemory <= 0)
            totalMemory = readMemTotal();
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

    private static long readMemTotal() {
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    String kb = line.substring(9).replace("kB", "").trim();
                    return Long.parseLong(kb) * 1024L;
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }
}
