package unnamed;

import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.util.ArrayList;

/** A folder of the home screen or drawer, holding its shortcuts and telling its listeners of changes. */
public class FolderInfo2 extends FolderInfo {
    public final ArrayList<FolderListener> listeners = new ArrayList<>();
    /** The contents under their older name. */
    public final ArrayList<WorkspaceItemInfo> items = contents;
    /** The folder's icons on the home, told of changes as listeners: the same list under its other name. */
    @SuppressWarnings("unchecked")
    public final ArrayList<Object> icons = (ArrayList<Object>) (ArrayList<?>) listeners;
    /** Folder kinds: 2 a plain folder, -4 the private folder. */
    public int type = 2;
    public int viewType;
    public int previewMode;
    public boolean newStyle;
    public boolean hidden;
    public boolean locked;
    public boolean expanded;
    public boolean pendingRemoval;
    public boolean isMostUse;
    public boolean isLargeFolder;
    public int largeFolderStyle;
    public boolean customIcon;
    public boolean useCustomIcon;
    public android.graphics.Bitmap customIconBitmap;
    public android.graphics.Bitmap iconBitmap;
    public int backgroundColor;
    public int folderColor;
    /** A folder of the drawer, or one whose grid keeps its full width: neither dissolves at one item. */
    public boolean isDrawerFolder;
    public boolean isFixedGrid;
    /** The open folder's menu offers no switch between folder and cover. */
    public boolean hideCoverOption;

    /** Remembers the folder of the most-used apps. */
    public static void setMostUseFolder(android.content.Context context, long id) {
        PrefsHelper.getInstance(context).putLong(PrefsHelper.getPrefsName(context), "pref_mostuse_folder_id", id);
    }

    /** Remembers the tool-box folder. */
    public static void persistFolderContents(android.content.Context context, long id) {
        PrefsHelper.getInstance(context).putLong(PrefsHelper.getPrefsName(context), "pref_toolbox_folder_id", id);
    }

    /** Is the folder hidden from the pages (setting "pref_hidden_folder_<id>"). */
    public static boolean isHiddenFor(android.content.Context context, long id) {
        return PrefsHelper.getInstance(context).getBoolean(PrefsHelper.getPrefsName(context), "pref_hidden_folder_" + id, false);
    }

    /** Is the folder locked (setting "pref_locked_folder_<id>"). */
    public static boolean isLockedFor(android.content.Context context, long id) {
        return PrefsHelper.getInstance(context).getBoolean(PrefsHelper.getPrefsName(context), "pref_locked_folder_" + id, false);
    }

    public FolderInfo2() {
        itemType = 2;
    }

    public void add(WorkspaceItemInfo item) {
        contents.add(item);
        for (FolderListener l : new ArrayList<>(listeners)) {
            if (item instanceof LauncherShortcutInfo) l.onAdd((LauncherShortcutInfo) item);
        }
        itemsChanged();
    }

    public void remove(WorkspaceItemInfo item) {
        remove(item, false);
    }

    public void remove(WorkspaceItemInfo item, boolean animate) {
        contents.remove(item);
        for (FolderListener l : new ArrayList<>(listeners)) {
            if (item instanceof LauncherShortcutInfo) l.onRemove((LauncherShortcutInfo) item, animate);
        }
        itemsChanged();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        for (FolderListener l : new ArrayList<>(listeners)) {
            l.onTitleChanged(title);
        }
    }

    public void itemsChanged() {
        for (FolderListener l : new ArrayList<>(listeners)) {
            l.onItemsChanged();
        }
    }

    public void addListener(FolderListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FolderListener listener) {
        listeners.remove(listener);
    }
}
