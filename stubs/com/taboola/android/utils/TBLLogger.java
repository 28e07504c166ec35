// Stand-in for the Taboola SDK (com.taboola:android-sdk): its log level.
package com.taboola.android.utils;

public final class TBLLogger {
    private TBLLogger() {
    }

    public static void setLogLevel(int level) {
    }
}
