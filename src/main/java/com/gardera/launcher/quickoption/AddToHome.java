/*
 * Offers an add-to-home entry for the quick-option popup. The factory checks the anchor view's
 * ItemInfo tag and builds the option with fixed icon and label resources, passing it that same
 * tag.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.popup.SystemShortcut;

public class AddToHome extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {

        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo)view.getTag();
            // Because && binds tighter than ||, any SystemShortcut.AppInfo qualifies wherever it
            // sits. A FolderInfo qualifies only when its container is -102, and every other tag is
            // rejected.
            if (item instanceof SystemShortcut.AppInfo || item instanceof FolderInfo && item.container == -102L) {
                return true;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new AddToHome(2131232665, 2131952720, launcher, (ItemInfo)view.getTag());
        }
    };

    public AddToHome(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
    }
}
