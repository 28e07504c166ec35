/*
 * Long-click listener whose type picks one of four actions on the stored target: pass a folder
 * long press on to the launcher, ask before removing the search bar, close a dialog after noting
 * the time, or toggle a wallpaper tile for multi-select. Only the wallpaper action consumes the
 * event.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sp.launcher.CheckableFrameLayout;
import com.sp.launcher.FolderExpandLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.WallpaperPickerActivity;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int type;
    public final Object target;

    public LongClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the type-2 handler that closes the given dialog.
     */
    public LongClickHandler(Context context, AlertDialog alertDialog) {
        this.type = 2;
        this.target = alertDialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Passes the folder icon to the launcher's own long-click handling when the
                // callbacks are a Launcher, and leaves the event unconsumed either way.
                FolderExpandLayout folderExpandLayout = ((FolderExpandAdapter) obj).folderLayout;
                LauncherCallbacks launcherCallbacks = folderExpandLayout.callbacks;
                if (!(launcherCallbacks instanceof Launcher)) {
                    return false;
                }
                ((Launcher) launcherCallbacks).onLongClick(folderExpandLayout.folderIcon);
                return false;
            case 1:
                // Both buttons go to SearchBarDialogListener, told apart by 0 for remove and 1 for
                // cancel.
                new MaterialAlertDialogBuilder((Launcher) obj, R.style.LibTheme_MD_Dialog).setTitle(R.string.search_bar_close_notice_title).setMessage(R.string.search_bar_close_notice_message).setCancelable(true).setPositiveButton(R.string.search_bar_close_notice_remove, new SearchBarDialogListener(this, 0)).setNegativeButton(R.string.cancel, new SearchBarDialogListener(this, 1)).show();
                return false;
            case 2:
                LauncherUtils.cacheTimestamp = System.currentTimeMillis();
                ((Dialog) obj).dismiss();
                return false;
            default:
                ((CheckableFrameLayout) view).toggle();
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) obj;
                ActionMode actionMode = wallpaperPickerActivity.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                } else {
                    wallpaperPickerActivity.actionMode = wallpaperPickerActivity.startActionMode(wallpaperPickerActivity.actionModeCallback);
                    int childCount = wallpaperPickerActivity.wallpaperGrid.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        wallpaperPickerActivity.wallpaperGrid.getChildAt(index).setSelected(false);
                    }
                }
                return true;
        }
    }
}
