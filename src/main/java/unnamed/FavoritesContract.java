package unnamed;

import android.net.Uri;

/** The favorites table of the launcher's database: every item placed on the pages, the dock and in folders. */
public final class FavoritesContract {
    public static final String AUTHORITY = "com.sp.launcher.settings";
    /** LauncherProvider.TABLE_FAVORITES while all apps are in the drawer (the usual mode). */
    public static final String TABLE_NAME = "favorites";
    /** Changes made through this URI notify the observers (the model reloads). */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "?notify=true");
    /** The same table without change notifications. */
    public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "?notify=false");
    public static final Uri contentUri = CONTENT_URI;

    public static final int CONTAINER_DESKTOP = -100;
    public static final int CONTAINER_HOTSEAT = -101;
    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;
    public static final int ITEM_TYPE_APPWIDGET = 4;
    public static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;

    private FavoritesContract() {
    }

    public static Uri getItemUri(long id) {
        return getContentUri(id);
    }

    /** The URI of one row, by its _id. */
    public static Uri getContentUri(long id) {
        return Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "/" + id + "?notify=true");
    }
}
