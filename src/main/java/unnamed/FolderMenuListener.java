package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.sp.launcher.Folder;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The open folder's menu: 0 adds apps to the folder, 1 sorts its apps by name (and keeps them so),
 * 2 turns a folder into a cover (one big icon of its first app) or a cover back into a folder.
 */
public final class FolderMenuListener implements SpinnerSelectionListener {
    public Folder folder;

    @Override
    public void onItemSelected(SpinnerItem item) {
        Folder folder = this.folder;
        if (folder == null || item == null) return;
        Context context = folder.getContext();
        FolderInfo2 info = folder.folderInfo;
        switch (item.id) {
            case 0:
                if (context instanceof Launcher) {
                    ((Launcher) context).showAddAppsToFolder(info);
                }
                break;
            case 1: {
                Set<String> ids = new HashSet<>(PreferenceManager.getDefaultSharedPreferences(context)
                        .getStringSet("pref_sort_folder_set", new HashSet<>()));
                ids.add("" + info.id);
                LauncherUtils.setSortFolderSet(context, ids);
                // sortItems gives each item its new cell; the views are then laid out in that order.
                ArrayList<View> views = new ArrayList<>(folder.getItemViews());
                ArrayList<ItemInfo> items = new ArrayList<>();
                for (View v : views) items.add((ItemInfo) v.getTag());
                folder.sortItems(items);
                views.sort((a, b) -> {
                    ItemInfo x = (ItemInfo) a.getTag();
                    ItemInfo y = (ItemInfo) b.getTag();
                    return x.cellY != y.cellY ? Integer.compare(x.cellY, y.cellY) : Integer.compare(x.cellX, y.cellX);
                });
                if (folder.pagedView != null) {
                    folder.pagedView.rearrangeItems(views, views.size(), true);
                    folder.itemsInvalidated = true;
                } else {
                    folder.itemsInReadingOrder.clear();
                    folder.itemsInReadingOrder.addAll(views);
                    folder.itemsInvalidated = false;
                    folder.layoutItems(views.size());
                }
                folder.persistItems();
                break;
            }
            case 2: {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                String keys = prefs.getString("pref_folder_make_cover_key", "");
                String key = ":" + info.id + ";";
                info.newStyle = keys.contains(key);
                keys = info.newStyle ? keys.replace(key, "") : keys + key;
                prefs.edit().putString("pref_folder_make_cover_key", keys).apply();
                FolderIcon icon = folder.folderIcon;
                if (icon != null) {
                    icon.previewStyle = null;
                    icon.updatePreview(info, false);
                    icon.invalidate();
                }
                break;
            }
            default:
                break;
        }
    }
}
