/*
 * Supplies the remove-from-home entry. The factory accepts widgets at once and marks other items
 * eligible by class, itemType or folder container. In restricted mode a further itemType whitelist
 * narrows the result. A click closes floating views, then either switches off a setting through
 * the settings content provider for itemType -101, or delegates removal to the launcher callbacks.
 */
package com.gardera.launcher.quickoption;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gardera.launcher.AbstractFloatingView;
import unnamed.LauncherAppWidgetInfo;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.LauncherSettings;
import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

public class RemoveFromHome extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo)view.getTag();
            boolean flag;
            // A LauncherAppWidgetInfo returns here, before the restricted-mode check, so widgets
            // pass even in restricted mode.
            if (item instanceof LauncherAppWidgetInfo) {
                return true;
            } else if (item instanceof WorkspaceItemInfo) {
                flag = true;
            } else if (item.itemType == 5 || item.itemType == 4) {
                flag = true;
            } else if (item instanceof FolderInfo && (item.container == -101L || item.container == -100L)) {
                flag = true;
            } else {
                flag = false;
            }
            // Outside restricted mode, flag alone decides.
            if (!launcher.isRestrictedMode()) {
                return flag;
            }
            if (flag) {
                // In restricted mode an eligible item must also have itemType 1, 4, 5, 6 or 7. For
                // example, a WorkspaceItemInfo with itemType 1 passes, while one with itemType 0
                // is rejected.
                if (item.itemType == 1 || item.itemType == 6 || item.itemType == 5 || item.itemType == 4 || item.itemType == 7) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new RemoveFromHome(2131232669, 2131952727, launcher, (ItemInfo)view.getTag());
        }
    };

    public RemoveFromHome(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
        LauncherLib launcherlib = (LauncherLib)launcher;
        AbstractFloatingView.closeAllOpenViews(launcherlib);
        ItemInfo item = itemInfo;
        // For itemType -101, the callbacks' removeFromHome is never reached; the method returns
        // right after the toast.
        if (item.itemType == -101) {
            Bundle extra = new Bundle();
            extra.putBoolean("value", false);
            ((Activity)launcherlib).getContentResolver().call(LauncherSettings.Settings.CONTENT_URI, "set_apps_button_enabled", null, extra);
            Toast.makeText((Context)launcherlib, 2131951722, Toast.LENGTH_SHORT).show();
            return;
        }
        // view here is the tapped popup row, passed on together with the item.
        launcherlib.getLauncherCallbacks().removeFromHome(item, view);
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }
}
