package com.sp.launcher.util;

import android.os.Environment;

/**
 * Where the launcher keeps its downloaded files (info-center config and images).
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static String getBaseDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/.sp_launcher";
    }
}
