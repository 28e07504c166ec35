package unnamed;

import android.content.Context;

import memory.MemoryUtils;

/**
 * Memory figures for the clean-up widget and the sidebar: the device's total RAM and what is
 * available now, as MemoryUtils reads them from ActivityManager.
 */
public final class CamUtils {
    private CamUtils() {
    }

    /** Total RAM in bytes; 0 if it can't be read. */
    public static long getTotalMemory() {
        return MemoryUtils.getTotalMemory();
    }

    /** RAM available to apps now, in bytes. */
    public static long getAvailableMemory(Context context) {
        return MemoryUtils.getAvailableMemory(context);
    }
}
