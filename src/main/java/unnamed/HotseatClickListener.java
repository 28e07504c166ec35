/*
 * Click handler for hotseat controls. Action type 0 starts a search and any other type runs the
 * hotseat action, both through the hotseat's launcher.
 */
package unnamed;

import android.view.View;

import com.sp.launcher.Hotseat;
import com.sp.launcher.Launcher;

public final class HotseatClickListener implements View.OnClickListener {
    public final int actionType;
    public final Hotseat hotseat;

    public HotseatClickListener(Hotseat hotseat, int actionType) {
        this.actionType = actionType;
        this.hotseat = hotseat;
    }

    @Override
    public final void onClick(View view) {
        Hotseat hotseat = this.hotseat;
        switch (actionType) {
            case 0:
                LauncherCallbacks launcherCallbacks = hotseat.launcher;
                // The call needs the concrete Launcher; with any other callback type the click
                // does nothing.
                if (launcherCallbacks instanceof Launcher) {
                    ((Launcher) launcherCallbacks).onSearchRequested();
                    return;
                }
                return;
            default:
                LauncherCallbacks callback = hotseat.launcher;
                // The same guard applies to the non-search action.
                if (callback instanceof Launcher) {
                    ((Launcher) callback).onHotseatActionClick();
                    return;
                }
                return;
        }
    }
}
