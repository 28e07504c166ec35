package unnamed;

/** Told of changes to a folder's items and title: the open folder and its icon on the pages. */
public interface FolderListener {
    void onAdd(LauncherShortcutInfo item);

    void onRemove(LauncherShortcutInfo item, boolean animate);

    void onTitleChanged(CharSequence title);

    void onItemsChanged();
}
