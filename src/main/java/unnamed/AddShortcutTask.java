/*
 * Builds a launcher shortcut item from an intent and hands its placement to a runnable posted on
 * the launcher's drag layer. call first asks the LauncherModel to create the item for the current
 * user. It then fills the item from the intent's component and sets its container to -1. Finally
 * it posts a ShortcutAddRunnable that carries the target cell layout, screen id, position and x/y.
 * Failures at either stage are logged rather than thrown, and call always returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

import java.util.concurrent.Callable;

public final class AddShortcutTask implements Callable {

    public final Launcher launcher;

    public final Intent intent;

    public final Context context;

    public final CellLayout cellLayout;

    public final long screenId;

    public final int[] position;

    public final int x, y;

    public AddShortcutTask(Launcher launcher, Intent intent, Context context, CellLayout cellLayout, long screenId, int[] position, int x, int y) {
        this.launcher = launcher;
        this.intent = intent;
        this.context = context;
        this.cellLayout = cellLayout;
        this.screenId = screenId;
        this.position = position;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object call() {
        LauncherShortcutInfo item = null;
        try {

            LauncherModel model = launcher.model;

            Launcher launcher = this.launcher;
            launcher.getPackageManager();

            // Any failure building the item is logged and returns null. Only a null item is
            // logged below.
            item = model.createShortcutInfo(intent, UserHandles.current(),
                    context, null, -1, -1);

        } catch (Exception ignored) {
            Log.e("Launcher", "Couldn't create shortcut info for: " + intent, ignored);
            return null;
        }

        if (item != null) {
            try {
                // Any exception from here through the post is caught and logged below, and in that
                // case the shortcut is not placed.
                item.initFromPackage(context, intent.getComponent());
                item.container = -1L;
                View shortcutPreview = launcher.dragLayer;
                // View.post queues the runnable on the view's UI thread; when dragLayer is null
                // the item is built but never placed, and nothing is logged.
                if (shortcutPreview != null) {

                    shortcutPreview.post(new ShortcutAddRunnable(this, item, cellLayout, screenId, position, x, y));
                }
            } catch (Exception ignored) {
                Log.e("Launcher", "Couldn't add shortcut for: " + intent, ignored);
            }
        } else {
            Log.e("Launcher", "Couldn't find ActivityInfo for selected application: " + intent);
        }

        return null;
    }

}
