package unnamed;

import com.sp.launcher.LauncherModel;

import java.lang.ref.Reference;

/**
 * A load of the launcher model: before it binds, it checks that the launcher it began with is
 * still the one the model is bound to (ModelActionRunnable kinds 6/7, LauncherCallbackTask,
 * WorkspaceUpdateTask mode 1).
 */
public class LoaderTask {
    public final LauncherModel model;
    /** Set while the load has work to hand over; WorkspaceUpdateTask clears it. */
    public boolean pending;

    public LoaderTask(LauncherModel model) {
        this.model = model;
    }

    /** The launcher the model is bound to when it is still oldLauncher, else null (nothing is bound). */
    public LauncherHolder getLauncher(LauncherHolder oldLauncher) {
        Reference reference = this.model.callbacks;
        LauncherHolder current = reference != null ? (LauncherHolder) reference.get() : null;
        return current != null && current == oldLauncher ? current : null;
    }
}
