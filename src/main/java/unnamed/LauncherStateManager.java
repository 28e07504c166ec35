package unnamed;

import com.sp.launcher.Launcher;

/**
 * What the idle task and the drawer's caret ask of the home screen's state: whether the launcher
 * has its views yet, which state it shows and whether a change of state is still animating.
 * Launcher.changeState makes the changes.
 */
public final class LauncherStateManager {
    public final Launcher launcher;

    public LauncherStateManager(Launcher launcher) {
        this.launcher = launcher;
    }

    /** True once the launcher has found and wired its views. */
    public boolean isInitialized() {
        return launcher.uiReady;
    }

    public LauncherState getState() {
        return LauncherState.forCode(launcher.launcherState);
    }

    /** True while the animation of a state change runs. */
    public boolean isTransitioning() {
        return launcher.stateAnimator != null && launcher.stateAnimator.isRunning();
    }
}
