/*
 * Drives the contextual action mode for checking and deleting wallpaper tiles. Each callback walks
 * every child of the activity's wallpapersView and reads or sets its checked state. Every child
 * must be a CheckableFrameLayout. On delete, each checked tile's tag handles the removal, the
 * views are taken out, and the tiles are refreshed. When the mode ends, every tile is unchecked
 * and the activity's selected tile and action-mode field are restored.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.sp.launcher.CheckableFrameLayout;
import com.sp.launcher.R;
import com.sp.launcher.WallpaperPickerActivity;

import java.util.ArrayList;

/**
 * Listens to user actions to multiple-select & delete wallpapers.
 */
public final class WallpaperActionModeCallback implements ActionMode.Callback {
    public final WallpaperPickerActivity activity;

    public WallpaperActionModeCallback(WallpaperPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        WallpaperPickerActivity activity = this.activity;
        int numCheckedItems = 0;
        // The title is recounted from the views on every prepare, so it follows checks made
        // outside this callback.
        for (int i = 0; i < activity.wallpapersView.getChildCount(); ++i) {
            CheckableFrameLayout wallpaperContainer =
                    (CheckableFrameLayout) activity.wallpapersView.getChildAt(i);
            if (wallpaperContainer.checked) {
                numCheckedItems++;
            }
        }

        // Unchecking the last tile ends the mode. Otherwise, 3 checked tiles pass 3 both as the
        // plural quantity and as the format argument.
        if (numCheckedItems == 0) {
            mode.finish();
            return true;
        } else {
            mode.setTitle(activity.getResources().getQuantityString(
                    R.plurals.number_of_items_selected, numCheckedItems, numCheckedItems));
            return true;
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.cab_delete_wallpapers, menu);
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            WallpaperPickerActivity activity = this.activity;
            int childCount = activity.wallpapersView.getChildCount();
            // Views are collected first and removed after the loop. Removing them inside the
            // indexed loop would shift later children and skip some.
            ArrayList<View> selected = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                CheckableFrameLayout child = (CheckableFrameLayout) activity.wallpapersView.getChildAt(i);
                if (child.checked) {
                    WallpaperPickerItem wallpaper = (WallpaperPickerItem) child.getTag();
                    wallpaper.onActivityResumed(activity); // Delete wallpaper
                    selected.add(child);
                }
            }

            for (View view : selected) {
                activity.wallpapersView.removeView(view);
            }
            activity.refreshTiles();
            mode.finish(); // Close action mode
            return true;
        }
        // Any other menu item is left unhandled, and the mode stays open.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        WallpaperPickerActivity activity = this.activity;
        for (int i = 0; i < activity.wallpapersView.getChildCount(); i++) {
            CheckableFrameLayout checkableFrameLayout =
                    (CheckableFrameLayout) activity.wallpapersView.getChildAt(i);
            checkableFrameLayout.setChecked(false);
        }
        // Restores the highlight on the activity's current tile. Clearing actionMode tells the
        // activity that no mode is open.
        activity.selectedTile.setSelected(true);
        activity.actionMode = null;
    }
}
