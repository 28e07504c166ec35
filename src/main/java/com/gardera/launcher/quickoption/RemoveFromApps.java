/*
 * Supplies an entry that deletes an app item from the launcher database. The factory accepts only
 * a SystemShortcut.AppInfo tag. On click the option closes all floating views, then posts the
 * deletion to the model executor's handler.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.sp.launcher.LauncherModel;
import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.popup.SystemShortcut;
import com.gardera.launcher.util.Executors;

import java.util.ArrayList;

import unnamed.LauncherAppState;

public class RemoveFromApps extends GlobalOption<LauncherLib>
{
    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            final ItemInfo item = (ItemInfo)view.getTag();
            // Any other ItemInfo class, null included, is rejected because instanceof fails.
            if (item instanceof SystemShortcut.AppInfo) {
                return true;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcherlib, View view) {
            return new RemoveFromApps(2131232669, 2131952727, launcherlib, (ItemInfo)view.getTag());
        }
    };

    public RemoveFromApps(int iconResId, int labelResId, LauncherLib launcherlib, ItemInfo item) {
        super(iconResId, labelResId, launcherlib, item);
    }

    @Override
    public final void onClick(final View view) {
        LauncherLib launcherlib = launcher;
        AbstractFloatingView.closeAllOpenViews(launcherlib);
        final RemoveFromApps option = this;
        // postAtFrontOfQueue runs this deletion ahead of work already queued on the model handler.
        // onClick itself returns before the delete happens.
        Executors.MODEL_EXECUTOR.handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public final void run() {
                // The list always holds exactly the one captured item, so the loop calls
                // deleteItemFromDatabase once.
                ArrayList list = new ArrayList();
                list.add(option.itemInfo);
                int i = 0;
                for (; i < list.size(); i++) {
                    LauncherModel.deleteItemFromDatabase(LauncherAppState.appContext, (ItemInfo)list.get(i));
                }
            }
        });
    }
}
