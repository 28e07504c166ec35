package unnamed;

import com.sp.launcher.Launcher;

/**
 * Posted to the main thread by the first commit's start sequence (UiTaskRunnable kind 0, which
 * nothing constructs) when the launcher is not premium; what it showed can't be read from the code.
 */
public final class LauncherStatusDialog implements Runnable {
    public final Launcher launcher;
    public final int kind;

    public LauncherStatusDialog(Launcher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
