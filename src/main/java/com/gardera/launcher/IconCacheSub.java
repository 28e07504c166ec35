package com.gardera.launcher;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import com.gardera.launcher.model.data.ItemInfoWithIcon;

/**
 * The icon cache the library's views load item icons through (LauncherLib.getIconCache); the
 * program's unnamed.IconCache is it.
 */
public interface IconCacheSub {

    /** Loads the item's full icon off the main thread and hands it to the item, then runs onDone. */
    void updateIconInBackground(ItemInfoWithIcon info, Runnable onDone);

    /** The badge drawn on icons of another user's (a work profile's) apps; null for the device's own user. */
    Drawable getUserBadge(UserHandle user);
}
