/*
 * Runs one of three launcher item operations when the runnable runs: mode 0 binds the items, mode
 * 1 updates them, and any other mode refreshes them.
 */
package unnamed;

import com.sp.launcher.Launcher;

import java.util.ArrayList;

public final class LauncherItemsRunnable implements Runnable
{
    public final int mode;
    public final Launcher launcher;
    public final ArrayList items;

    public LauncherItemsRunnable(Launcher launcher, ArrayList items, int mode) {
        this.mode = mode;
        this.launcher = launcher;
        this.items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Binds with null as the second argument and -1 as the third.
                launcher.bindItems(items, null, -1L);
                break;
            case 1:
                launcher.updateItems(items);
                break;
            default:
                launcher.refreshItems(items);
                break;
        }
    }
}
