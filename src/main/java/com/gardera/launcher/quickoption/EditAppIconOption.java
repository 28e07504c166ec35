/*
 * Supplies the entry that starts icon editing. The factory decides from the anchor's ItemInfo tag
 * and stores the anchor view on the option it creates. On click the option closes floating views
 * and looks up the launcher through the clicked row's context. It then starts icon editing on the
 * stored anchor view rather than on the row.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import unnamed.LauncherAppWidgetInfo;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import unnamed.ViewUtils2;

public class EditAppIconOption extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo)view.getTag();
            // This check runs first, so a LauncherAppWidgetInfo is rejected even when its itemType
            // is 2.
            if ((item instanceof LauncherAppWidgetInfo)) {
                return false;
            }
            // An itemType 2 item is accepted whatever its class. Otherwise only a
            // WorkspaceItemInfo or a model AppInfo passes.
            if (item.itemType == 2) {
                return true;
            }
            if ((item instanceof WorkspaceItemInfo) || (item instanceof com.gardera.launcher.model.data.AppInfo)) {
                return true;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            EditAppIconOption opt = new EditAppIconOption(2131232667, 2131952723, launcher, (ItemInfo)view.getTag());
            // The anchor view is kept here because onClick receives the popup row that was tapped,
            // not the icon being edited.
            opt.view = view;
            return opt;
        }
    };

    public View view;

    public EditAppIconOption(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
        LauncherLib launcherlib = (LauncherLib)launcher;
        AbstractFloatingView.closeAllOpenViews(launcherlib);
        // The launcher is looked up again from the tapped view's context. If the lookup gives
        // null, nothing happens beyond closing the floating views.
        launcherlib = ViewUtils2.getLauncherLib(view.getContext());
        if (launcherlib != null) {
            // this.view is the anchor stored by the factory, while view is the tapped row.
            launcherlib.startEditIcon(this.view, itemInfo);
        }
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }
}
