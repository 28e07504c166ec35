/*
 * Supplies the entry that opens gesture settings for a workspace item. The factory first screens
 * the anchor's ItemInfo by type and class, then lets the launcher callbacks decide whether
 * gestures apply. A click closes every floating view and hands the item to the callbacks' gesture
 * setting screen.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

public class Gesture extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            // flag starts true and drops only when the item is neither itemType 2 nor a
            // WorkspaceItemInfo. A WorkspaceItemInfo of any itemType keeps it.
            boolean flag = true;
            ItemInfo item = (ItemInfo)view.getTag();
            if (item.itemType != 2 && !(item instanceof WorkspaceItemInfo)) {
                flag = false;
            }
            // Even with flag set, supportWorkspaceGesture has the final say, and the callbacks are
            // asked only when flag is true.
            if (flag && launcher.getLauncherCallbacks().supportWorkspaceGesture(item)) {
                return true;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new Gesture(2131232668, 2131952726, launcher, (ItemInfo)view.getTag());
        }
    };

    public Gesture(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
        LauncherLib launcherlib = (LauncherLib)launcher;
        AbstractFloatingView.closeAllOpenViews(launcherlib);
        launcherlib.getLauncherCallbacks().showWorkspaceItemGestureSetting(itemInfo);
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }
}
