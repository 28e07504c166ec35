/*
 * Acts once the launcher goes idle, but only after its state manager is initialized. It then
 * enters SPRING_LOADED when allowed and notifies the launcher through onLauncherIdle.
 */
package unnamed;

import com.sp.launcher.Launcher;

public final class LauncherIdleRunnable implements Runnable {

    public final Launcher launcher;
    public LauncherIdleRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        Launcher launcher = this.launcher;
        if (launcher.stateManager.isInitialized()) {
            if (launcher.canEnterSpringLoaded()) {
                int newState = 4;
                launcher.changeState(LauncherState.SPRING_LOADED, true);
                // pendingState is recorded only after the animated change to SPRING_LOADED has
                // been requested.
                launcher.pendingState = newState;
            }
            launcher.onLauncherIdle();
        }
    }
}
