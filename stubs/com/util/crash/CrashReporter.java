// Stand-in for the crash-report SDK (com.util.crash): it reports nothing; the exception only goes to the log.
package com.util.crash;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    private CrashReporter() {
    }

    public static void reportException(Context context, Throwable throwable) {
        Log.w("CrashReporter", "not reported (stand-in)", throwable);
    }
}
