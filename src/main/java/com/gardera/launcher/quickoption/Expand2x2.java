/*
 * Supplies the expand entry that uses state 0. The factory offers it for an itemType 2 item in
 * container -100, unless the launcher callbacks report that item as already in state 0. A click
 * closes every floating view and asks the callbacks to expand the item with that same state. The
 * callbacks also decide whether the badge is shown.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;

public class Expand2x2 extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {

        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo)view.getTag();
            // The 0 checked here is the value onClick passes to expandFolder. So the entry is
            // offered only when the callbacks do not already report that expansion for the item.
            if (item.itemType == 2 && item.container == -100L && !launcher.getLauncherCallbacks().isSameExpandFolder(item, 0)) {
                return true;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new Expand2x2(2131232663, 2131952724, launcher, (ItemInfo)view.getTag());
        }
    };

    public Expand2x2(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
        LauncherLib launcherlib = (LauncherLib)launcher;
        // Floating views are closed first, so the popup holding this option is dismissed before
        // the callbacks act on the item.
        AbstractFloatingView.closeAllOpenViews(launcherlib);
        launcherlib.getLauncherCallbacks().expandFolder(itemInfo, 0);
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    @Override
    public final boolean shouldShowPrimeBadge() {
        // GlobalOptionView.bindOptionView uses this result to make the badge visible or gone.
        return ((LauncherLib)launcher).getLauncherCallbacks().showPrimeTips(this);
    }
}
