/*
 * Keeps a lookup table of app names, package names and each name's digit form in an SQLite
 * database named t9search. getInstance creates the single instance and its static helper on first
 * use. insertAppName adds one row, and deleteByPackageName removes rows by package.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class T9SearchDatabase {
    public static FontDatabaseHelper helper;
    public boolean initialized;
    public static T9SearchDatabase instance;

    public static T9SearchDatabase getInstance(Context context) {
        if (T9SearchDatabase.instance == null) {
            T9SearchDatabase database = new T9SearchDatabase();
            // The helper is set only alongside the first instance, so the contexts of later
            // callers are ignored.
            T9SearchDatabase.helper = new FontDatabaseHelper(context, "t9search", null, 1, 7);
            T9SearchDatabase.instance = database;
        }
        return T9SearchDatabase.instance;
    }


    /**
     * Deletes every row whose packagename matches; any error is swallowed, so a failure goes
     * unreported.
     */
    public final synchronized void deleteByPackageName(String packageName) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("transform_appname_to_num", "packagename = ?", new String[]{packageName});
            db.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call opens the writable database, inserts one row and closes it; nothing here checks
     * for an existing row, and exceptions are swallowed.
     */
    public final synchronized void insertAppName(String appName, String packageName, String appNameNum) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("appname", appName);
            contentValues.put("packagename", packageName);
            contentValues.put("appnamenum", appNameNum);
            db.insert("transform_appname_to_num", null, contentValues);
            db.close();
        } catch (Exception ignored) {
        }
    }


}
