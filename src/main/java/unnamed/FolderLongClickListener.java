/*
 * Forwards a long press to the Launcher's long-click handling, passing the folder icon rather than
 * the pressed view. It does this only when the expand layout's callbacks object is a Launcher.
 */
package unnamed;

import android.view.View;

import com.sp.launcher.FolderExpandLayout;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;

public final class FolderLongClickListener implements View.OnLongClickListener {
    public final FolderExpandLayout expandLayout;
    public final FolderIcon folderIcon;

    public FolderLongClickListener(FolderExpandLayout folderExpandLayout, FolderIcon folderIcon) {
        this.expandLayout = folderExpandLayout;
        this.folderIcon = folderIcon;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        LauncherCallbacks launcherCallbacks = this.expandLayout.callbacks;
        if (launcherCallbacks instanceof Launcher) {
            Launcher launcher = (Launcher) launcherCallbacks;
            launcher.onLongClick(folderIcon);
            // Both paths return false, so this listener never reports the event as consumed.
            return false;
        }
        return false;
    }
}
