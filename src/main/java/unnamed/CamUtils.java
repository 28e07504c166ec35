package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Memory figures for the clean-up widget: the device's total RAM and what is available now.
 */
public final class CamUtils {
    private static long totalMemory;

    private CamUtils() {
    }

    /** Total RAM in bytes, read once from /proc/meminfo ("MemTotal: N kB"); 0 if it can't be read. */
    public static long getTotalMemory() {
        if (totalMemory > 0) {
            return totalMemory;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 1024)) {
            String line = reader.readLine();
            if (line != null && line.startsWith("MemTotal:")) {
                totalMemory = Long.parseLong(line.replaceAll("\\D+", "")) * 1024L;
            }
        } catch (Exception e) {
            // Left at 0: the caller shows no usage.
        }
        return totalMemory;
    }

    /** RAM available to apps now, in bytes. */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem > 0) {
            totalMemory = info.totalMem;
        }
        return info.availMem;
    }
}
