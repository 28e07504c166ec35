/*
 * Supplies the widget resize entry. The factory offers it for itemType 4 or 5 when the launcher
 * callbacks say the item can be resized, and stores the anchor view on the option. A click closes
 * floating views and asks the callbacks to resize using that stored anchor.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;

public class Resize extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo)view.getTag();
            // The itemType test runs first, so canResize is only asked about itemType 4 or 5
            // items.
            if ((item.itemType == 4 || item.itemType == 5) && launcher.getLauncherCallbacks().canResize(item)) {
                return true;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            Resize opt = new Resize(2131232670, 2131952736, launcher, (ItemInfo)view.getTag());
            // The anchor is kept because onClick's own view parameter is the tapped row, not the
            // widget.
            opt.view = view;
            return opt;
        }
    };

    public View view;

    public Resize(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
        LauncherLib launcherlib = (LauncherLib)launcher;
        AbstractFloatingView.closeAllOpenViews(launcherlib);
        // this.view is the stored anchor; the view parameter is not used here.
        launcherlib.getLauncherCallbacks().resizeWidgetFromOption(this.view, itemInfo);
    }
}
