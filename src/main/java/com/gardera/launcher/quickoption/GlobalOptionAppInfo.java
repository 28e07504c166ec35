/*
 * Supplies an entry that opens the system app-details screen for the anchor's item. The factory
 * rejects items of itemType 2, promise items, and shortcuts without a target component. A click
 * closes open floating views, then builds a PackageManagerHelper around the launcher context. It
 * passes that helper the tapped view's bounds and an options bundle.
 */
package com.gardera.launcher.quickoption;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.gardera.launcher.util.PackageManagerHelper;

import unnamed.FeatureFlags2;

public class GlobalOptionAppInfo extends GlobalOption<LauncherLib> {
    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo)view.getTag();
            // A WorkspaceItemInfo must also resolve a target component. Items of any other class
            // pass once they are neither itemType 2 nor a promise.
            if (item.itemType != 2 && !item.isPromise() && (!(item instanceof WorkspaceItemInfo) || item.getTargetComponent() != null)) {
                return true;
            }
            return false;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new GlobalOptionAppInfo(2131232666, 2131951699, launcher, (ItemInfo)view.getTag());
        }
    };

    public GlobalOptionAppInfo(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public final void onClick(View view) {
        LauncherLib launcherlib = (LauncherLib)launcher;
        // This uses closeOpenViews with true and 23947, not closeAllOpenViews as the other options
        // do.
        AbstractFloatingView.closeOpenViews(launcherlib, true, 23947);
        PackageManagerHelper pmh = new PackageManagerHelper((Context)launcherlib);
        // The bounds come from the tapped option row and go to showAppDetails together with the
        // bundle.
        Rect rect = launcherlib.getViewBounds(view);
        // ActivityOptions.makeBasic exists only from API 23, so older releases pass an empty
        // Bundle instead.
        Bundle bundle = FeatureFlags2.ATLEAST_MARSHMALLOW ? ActivityOptions.makeBasic().toBundle() : new Bundle();
        pmh.showAppDetails(itemInfo, rect, bundle);
    }
}
