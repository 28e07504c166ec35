package unnamed;

import com.gardera.launcher.LauncherAppWidgetHost;

/** Starts (kind 1) or stops (kind 0) the widget host's listening, off the main thread. */
public final class ListeningTask implements Runnable {
    public final LauncherAppWidgetHost host;
    public final int kind;

    public ListeningTask(LauncherAppWidgetHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            LauncherAppWidgetHost.startListeningSafely(host);
        } else {
            LauncherAppWidgetHost.stopListeningSafely(host);
        }
    }
}
