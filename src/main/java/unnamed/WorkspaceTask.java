/*
 * Runnable that performs one Workspace follow-up action, chosen by the mode given at construction.
 * The actions are: leave overview mode, reopen the icon edit or dock gesture dialog if it is
 * showing, apply a deferred update, or flush pending model runnables. It can also refresh the
 * launcher state, update the time tick view, or refresh the model controller. Any other mode
 * clears the launcher's pending action flag.
 */
package unnamed;

import android.app.Dialog;

import com.sp.launcher.LauncherModel;
import com.sp.launcher.Workspace;

import java.util.ArrayList;

public final class WorkspaceTask implements Runnable {
    public final Workspace workspace;
    public final int mode;

    public WorkspaceTask(Workspace workspace, int mode) {
        this.mode = mode;
        this.workspace = workspace;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Workspace workspace = this.workspace;
        switch (mode) {
            case 0:
                workspace.exitOverviewMode(true);
                return;
            case 1:
                // The editor is reopened only if it exists and is showing: it is dismissed, then
                // shown again for the same editTarget.
                IconEditDialog iconEditDialog = workspace.mLauncher.iconEditDialog;
                if (iconEditDialog != null) {
                    Dialog dialog = iconEditDialog.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        iconEditDialog.dialog.dismiss();
                        iconEditDialog.showEditor(iconEditDialog.editTarget, null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DockGestureDialog dockGestureDialog = workspace.mLauncher.mDockGestureDialog;
                // isNew is set even when the dialog is not showing, so the next open also sees it.
                dockGestureDialog.isNew = true;
                Dialog dialog2 = dockGestureDialog.dialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    dockGestureDialog.dialog.dismiss();
                    // The dialog reference is cleared before showDialog runs, so showDialog starts
                    // without the old dialog.
                    dockGestureDialog.dialog = null;
                    dockGestureDialog.showDialog();
                    return;
                }
                return;
            case 3:
                Workspace.applyDeferredUpdate(workspace);
                return;
            case 4:
                LauncherModel launcherModel = workspace.mLauncher.model;
                // getClass fails fast with NullPointerException if the launcher has no model.
                launcherModel.getClass();
                // The static list is shared by every LauncherModel. Each runnable is posted to
                // mHandler in list order, with 1 as the second argument.
                ArrayList pendingRunnables = LauncherModel.sPendingRunnables;
                if (!pendingRunnables.isEmpty()) {
                    for (Object runnable : pendingRunnables) {
                        launcherModel.mHandler.post((Runnable) runnable, 1);
                    }
                    // Clearing after posting stops any runnable from being posted a second time.
                    pendingRunnables.clear();
                    return;
                }
                return;
            case 5:
                workspace.mLauncher.refreshState(true, false);
                return;
            case 6:
                workspace.updateTimeTickView();
                return;
            case 7:
                workspace.mLauncher.modelController.refresh();
                return;
            default:
                // Covers mode 8 and any other value, including negatives.
                workspace.mLauncher.mPendingAction = false;
                return;
        }
    }
}
