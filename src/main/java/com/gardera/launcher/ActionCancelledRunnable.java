/*
 * Runnable that, when run, passes request code 5, result code 0 and no data to the launcher's
 * onActivityResult.
 */
package com.gardera.launcher;

import com.sp.launcher.Launcher;

public final class ActionCancelledRunnable implements Runnable {
    public final Launcher launcher;
    public ActionCancelledRunnable(Launcher v) {
        launcher = v;
    }
    @Override
    public final void run() {
        launcher.onActivityResult(5, 0, null);
    }
}
