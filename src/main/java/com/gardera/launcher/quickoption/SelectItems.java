/*
 * Supplies the entry that enters multi-select mode. The factory accepts only a non-null
 * WorkspaceItemInfo that is not a widget and not itemType 2, sitting in container -100 or -101. It
 * stores the anchor view on the option. A click closes floating views, finds the launcher from the
 * tapped row's context, and starts select mode from the anchor.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import unnamed.LauncherAppWidgetInfo;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import unnamed.ViewUtils2;

public class SelectItems extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo)view.getTag();

            // The null check comes before any field access, so an untagged view gets false instead
            // of a NullPointerException.
            if (item == null) {
                return false;
            }

            if ((item instanceof LauncherAppWidgetInfo)) {
                return false;
            }

            if (item.itemType == 2) {
                return false;
            }

            // Only a WorkspaceItemInfo gets past this check.
            if (!(item instanceof WorkspaceItemInfo)) {
                return false;
            }

            // Items in any container other than -100 or -101 are rejected.
            if (item.container != -100L && item.container != -101L) {
                return false;
            }

            return true;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            SelectItems opt = new SelectItems(2131232671, 2131952728, launcher, (ItemInfo)view.getTag());
            // The anchor is kept because onClick receives the tapped popup row, not the item's own
            // view.
            opt.view = view;
            return opt;
        }
    };

    public View view;

    public SelectItems(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
        AbstractFloatingView.closeAllOpenViews((LauncherLib)launcher);
        // If the tapped row's context yields no launcher, nothing happens beyond closing the
        // floating views.
        LauncherLib launcherlib = ViewUtils2.getLauncherLib(view.getContext());
        if (launcherlib != null) {
            // Select mode starts from the stored anchor view, so the item that opened the popup is
            // the starting point.
            launcherlib.startSelectMode(this.view);
        }
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }
}
