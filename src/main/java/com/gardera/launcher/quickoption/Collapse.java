/*
 * Supplies the collapse entry of the quick-option popup. The factory offers it for an itemType 2
 * item in container -100, unless the launcher callbacks report that item as already in expand
 * state -1. A click closes every floating view and then asks the callbacks to collapse the item.
 * The callbacks also decide whether the badge is shown.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;

public class Collapse extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {

        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo)view.getTag();
            // Expand2x2 and Expand4x1 run this same test with 0 and 1. So the entry whose state
            // isSameExpandFolder confirms for the item is left out, while the others stay.
            if (item.itemType == 2 && item.container == -100L && !launcher.getLauncherCallbacks().isSameExpandFolder(item, -1)) {
                return true;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new Collapse(2131232661, 2131952721, launcher, (ItemInfo)view.getTag());
        }
    };

    public Collapse(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
        LauncherLib launcherlib = (LauncherLib)launcher;
        // Floating views are closed first, so the popup holding this option is dismissed before
        // the callbacks act on the item.
        AbstractFloatingView.closeAllOpenViews(launcherlib);
        launcherlib.getLauncherCallbacks().collapseFolder(itemInfo);
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    @Override
    public final boolean shouldShowPrimeBadge() {
        // GlobalOptionView.bindOptionView reads this result to switch the badge image between
        // visible and gone.
        return ((LauncherLib)launcher).getLauncherCallbacks().showPrimeTips(this);
    }
}
