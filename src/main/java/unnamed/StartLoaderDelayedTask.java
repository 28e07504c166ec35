package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Started off the main thread when LauncherAppState is made for the application or the launcher:
 * loads the launcher's items and apps once, so the home screen binds without reading them again.
 */
public final class StartLoaderDelayedTask implements Callable {
    public final LauncherAppState appState;
    public final Context context;

    public StartLoaderDelayedTask(LauncherAppState appState, Context context) {
        this.appState = appState;
        this.context = context;
    }

    @Override
    public Object call() {
        if (appState.model != null) {
            appState.model.startLoader(-1, false);
        }
        return null;
    }
}
