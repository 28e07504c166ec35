package com.sp.launcher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import org.robolectric.RuntimeEnvironment;

import unnamed.FavoritesContract;

/** The drag, folder and menu tests' set-up: an installed app, and the rows of the real favorites table. */
public final class DragTestApps {
    private DragTestApps() {
    }

    /** Installs pkg with a launcher activity pkg.Main. */
    public static void install(String pkg) {
        HomeScreenFixture.install(pkg);
    }

    /** The favorites row of the item as LauncherProvider holds it, or null when there is none. */
    public static ContentValues row(long id) {
        HomeScreenFixture.idle();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(FavoritesContract.CONTENT_URI, null, "_id=?", new String[]{String.valueOf(id)}, null)) {
            if (c == null || !c.moveToFirst()) return null;
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(c, values);
            return values;
        }
    }
}
