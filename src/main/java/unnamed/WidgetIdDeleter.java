/*
 * Background thread named "deleteAppWidgetId" that releases the holder's app widget id from the
 * launcher widget host, so the release runs off the caller's thread once start() is called.
 */
package unnamed;

import com.gardera.launcher.LauncherAppWidgetHost;

public final class WidgetIdDeleter extends Thread {
    public final int widgetId;

    public final LauncherAppWidgetHost host;
    public final LauncherAppWidgetInfo holder;

    public WidgetIdDeleter(LauncherAppWidgetHost host, LauncherAppWidgetInfo holder, int i) {
        super("deleteAppWidgetId");
        this.widgetId = i;
        this.host = host;
        this.holder = holder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int i = this.widgetId;
        LauncherAppWidgetInfo info = this.holder;
        LauncherAppWidgetHost launcherAppWidgetHost = this.host;
        // Both branches make the same call, so the id released is always holder.appWidgetId; the
        // widgetId field only selects the branch.
        switch (i) {
            case 0:
                launcherAppWidgetHost.deleteAppWidgetId(info.appWidgetId);
                return;
            default:
                launcherAppWidgetHost.deleteAppWidgetId(info.appWidgetId);
                return;
        }
    }
}
