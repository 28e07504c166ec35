package unnamed;

/**
 * What the launcher model binds to: the home activity (com.sp.launcher.Launcher), held by the
 * model through a weak reference and cast back to Launcher when items are bound.
 */
public interface LauncherHolder {
}
