package unnamed;

import android.content.ComponentName;

import com.gardera.launcher.model.data.ItemInfo;

/**
 * Picks the items of a folder, by the component each one starts.
 */
public interface ComponentMatcher {
    boolean acceptComponent(FolderInfo2 folderInfo, ItemInfo itemInfo, ComponentName componentName);
}
