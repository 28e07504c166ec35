package unnamed;

/** What runs on the main thread once a background job of LauncherUtils.runAsync is done. */
public interface Dispatcher extends Runnable {
}
