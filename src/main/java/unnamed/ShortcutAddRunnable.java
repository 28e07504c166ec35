/*
 * Runnable step that adds one shortcut to the launcher workspace, using the cell layout,
 * container, position and span captured at construction.
 */
package unnamed;

import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.Workspace;

public final class ShortcutAddRunnable implements Runnable {
    public final int spanX;
    public final int spanY;
    public final int[] position;
    public final CellLayout layout;
    public final AddShortcutTask host;
    public final long container;
    public final LauncherShortcutInfo info;

    public ShortcutAddRunnable(AddShortcutTask host, LauncherShortcutInfo info, CellLayout layout, long container, int[] position, int spanX, int spanY) {
        this.host = host;
        this.info = info;
        this.layout = layout;
        this.container = container;
        this.position = position;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public final void run() {
        Launcher launcher = this.host.launcher;
        Workspace workspace = launcher.workspace;
        // position is read at run time, not copied, so it must hold at least two entries when run
        // executes; the launcher's RTL flag is also read only then.
        workspace.addApplicationShortcut(info, layout, -100L, container, position[0], position[1], launcher.isRtl(), spanX, spanY);
    }
}
