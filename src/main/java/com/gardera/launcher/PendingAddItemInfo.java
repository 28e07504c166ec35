package com.gardera.launcher;

import android.content.ComponentName;

import com.gardera.launcher.model.data.ItemInfo;

/**
 * An item picked in the widget list that is not on the home screen yet: what is being dragged
 * from the list until it is dropped on a page.
 */
public class PendingAddItemInfo extends ItemInfo {
    /** The widget provider (or the launcher's own widget class) the item comes from. */
    public ComponentName componentName;

    @Override
    public ComponentName getTargetComponent() {
        return componentName;
    }
}
