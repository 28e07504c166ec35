package com.gardera.launcher.popup;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;

/**
 * An entry the launcher offers for an item beside its own shortcuts (app info, widgets). It is an
 * ItemInfo so the menu's rows can carry it as their tag; it copies the item it was made for.
 */
public abstract class SystemShortcut<T extends LauncherLib> extends ItemInfo {

    public interface Factory {
        SystemShortcut getShortcut(LauncherLib launcher, ItemInfo itemInfo);
    }

    public final int iconResId;
    public final int labelResId;
    public final T mTarget;
    public final ItemInfo mItemInfo;

    public SystemShortcut(int iconResId, int labelResId, T target, ItemInfo itemInfo) {
        super(itemInfo);
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.mTarget = target;
        this.mItemInfo = itemInfo;
    }

    /** App info of an app in the drawer. */
    public static class AppInfo extends SystemShortcut {
        public AppInfo(int iconResId, int labelResId, LauncherLib target, ItemInfo itemInfo) {
            super(iconResId, labelResId, target, itemInfo);
        }
    }

    /** The widgets an app offers. */
    public static class Widgets extends SystemShortcut {
        public Widgets(int iconResId, int labelResId, LauncherLib target, ItemInfo itemInfo) {
            super(iconResId, labelResId, target, itemInfo);
        }
    }
}
