/*
 * Runnable that, when run, gets the current launcher from the loader task for the stored holder
 * and hands it the stored item list. Mode 0 binds the items as new items; any other mode binds
 * them as updated items.
 */
package unnamed;

import android.os.SystemClock;

import com.sp.launcher.Launcher;

import java.util.ArrayList;

public final class LauncherCallbackTask implements Runnable {
    public final int mode;
    public final LoaderTask owner;
    public final LauncherHolder target;
    public final ArrayList items;

    public LauncherCallbackTask(LoaderTask owner, LauncherHolder target, ArrayList items, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SystemClock.uptimeMillis();
                LauncherHolder callbacks = this.owner.getLauncher(this.target);
                // When getLauncher returns null, nothing is bound and the items are dropped.
                if (callbacks != null) {
                    ((Launcher) callbacks).bindItems(this.items);
                    return;
                }
                return;
            default:
                LauncherHolder callbacks2 = this.owner.getLauncher(this.target);
                if (callbacks2 != null) {
                    // In the update path the cast and the bind both run inside the try, so any
                    // exception, including a failed cast, is discarded and the task ends quietly;
                    // the mode 0 cast and bind have no such guard.
                    try {
                        ((Launcher) callbacks2).bindUpdatedItems(this.items);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
