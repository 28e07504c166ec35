package unnamed;

import android.content.ComponentName;

import com.gardera.launcher.model.data.ItemInfo;

/** Picks home-screen items by component: routes each one it takes, inside a folder or not. */
public interface ItemFilter {
    boolean routeItem(FolderInfo2 folder, ItemInfo itemInfo, ComponentName componentName);
}
