/*
 * Decides whether an EditFolderName option applies and builds it. canShow accepts only a
 * FolderInfo tag on the anchor view, and create wraps that tag with fixed icon and label
 * resources.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;

class EditFolderNameFactory implements GlobalOption.Factory<LauncherLib> {

    @Override
    public final boolean canShow(LauncherLib launcher, View view) {
        // A null tag fails instanceof, so it yields false instead of throwing.
        if (((ItemInfo) view.getTag()) instanceof FolderInfo) {
            return true;
        }
        return false;
    }

    @Override
    public final GlobalOption create(LauncherLib launcher, View view) {
        return new EditFolderName(2131232667, 2131952722, launcher, ((ItemInfo) (view.getTag())));
    }
}
