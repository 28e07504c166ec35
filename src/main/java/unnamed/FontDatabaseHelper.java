/*
 * Creates and migrates SQLite tables through SQLiteOpenHelper, picking the schema by a selector
 * int kept in version rather than by the database version number. Each selector value stands for
 * one fixed table. The one-argument constructor opens "font.db" at database version 1 with
 * selector 4, so it manages UserFontsTable. onUpgrade mostly drops the selected table and runs
 * onCreate again, which loses its rows. onDowngrade handles only selector 5 and leaves every other
 * selector to the platform default, which throws.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FontDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The schema selector, separate from the SQLite version passed to super.
     */
    public final int version;
    public FontDatabaseHelper(Context context) {
        super(context,"font.db",null,1);
        // Selector 4 is used whatever the database version given to super.
        version = 4;
    }

    private final void migrate(SQLiteDatabase database,int old_version,int new_version) {

    }

    @Override
    public final void onCreate(SQLiteDatabase database) {

        // Cases 0, 1 and 4 catch SQLException: 0 and 1 print the trace and 4 drops it silently.
        // The other cases let the exception escape onCreate.
        switch(this.version) {
            case 0:
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS groups_coms(_id INTEGER PRIMARY KEY,_groupId VARCHAR,_componentname VARCHAR);");
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                return;
            case 1:
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS drawer(_id INTEGER PRIMARY KEY,_componentname VARCHAR,_index INTEGER,_appname VARCHAR);");
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                return;
            case 2:
                // Cases 2 and 3 differ only in the column types of installed and lastAccess (int
                // versus long). Both add an index on componentname.
                database.execSQL("create table if not exists favorite (_id integer not null primary key autoincrement, componentname text not null, package text not null, installed int not null, count int not null, lastAccess int not null );");
                database.execSQL("CREATE INDEX IF NOT EXISTS index_component_name on favorite (componentname);");
                return;
            case 3:
                database.execSQL("create table if not exists favorite (_id integer not null primary key autoincrement, componentname text not null, package text not null, installed long not null, count int not null, lastAccess long not null );");
                database.execSQL("CREATE INDEX IF NOT EXISTS index_component_name on favorite (componentname);");
                return;
            case 4:
                try {
                    ItemSelection.getInstance();
                    database.execSQL("CREATE TABLE IF NOT EXISTS UserFontsTable(_id INTEGER PRIMARY KEY,pkgName VARCHAR,appName NVARCHAR,FontName VARCHAR,path VARCHAR)");
                } catch (SQLException e) {
                }

                return;
            case 5:
                database.execSQL("CREATE TABLE IF NOT EXISTS icons (componentName TEXT NOT NULL, profileId INTEGER NOT NULL, lastUpdated INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 0, icon BLOB, theme_icon BLOB, icon_low_res BLOB, label TEXT, system_state TEXT, PRIMARY KEY (componentName, profileId) );");
                return;
            case 6:
                database.execSQL("CREATE TABLE IF NOT EXISTS saved_wallpaper_images (id INTEGER NOT NULL, image_thumbnail TEXT NOT NULL, image TEXT NOT NULL, PRIMARY KEY (id ASC) );");
                return;
            // Any selector outside 0 to 6 creates transform_appname_to_num.
            default:
                database.execSQL("create table if not exists transform_appname_to_num (id integer not null primary key autoincrement, appname text not null, packagename integer not null, appnamenum long not null);");
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch(this.version){
            case 5:
                // The icons table is dropped and recreated only when the versions differ, so all
                // cached rows are discarded.
                if (oldVersion != newVersion) {
                    db.execSQL("DROP TABLE IF EXISTS icons");
                    db.execSQL("CREATE TABLE IF NOT EXISTS icons (componentName TEXT NOT NULL, profileId INTEGER NOT NULL, lastUpdated INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 0, icon BLOB, theme_icon BLOB, icon_low_res BLOB, label TEXT, system_state TEXT, PRIMARY KEY (componentName, profileId) );");
                }
                return;
            default:super.onDowngrade(db, oldVersion, newVersion);
        }

    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch(this.version) {
            case 0:
                database.execSQL("DROP TABLE IF EXISTS groups_coms");
                // Running onCreate with the same selector recreates the table that was just
                // dropped.
                this.onCreate(database);
                return;
            case 1:
                database.execSQL("DROP TABLE IF EXISTS drawer");
                this.onCreate(database);
                return;
            case 2:
                database.execSQL("DROP TABLE IF EXISTS favorite");
                this.onCreate(database);
                // onCreate already built this index, so with IF NOT EXISTS this second statement
                // does nothing.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_component_name on favorite (componentname);");
                return;
            case 3:
                database.execSQL("DROP TABLE IF EXISTS favorite");
                this.onCreate(database);
                database.execSQL("CREATE INDEX IF NOT EXISTS index_component_name on favorite (componentname);");
                return;
            case 4:
                // Selector 4 never drops UserFontsTable. Because it uses CREATE IF NOT EXISTS, an
                // existing table keeps its rows and its old columns.
                this.onCreate(database);
                return;
            case 5:
                if (oldVersion != newVersion) {
                    database.execSQL("DROP TABLE IF EXISTS icons");
                    database.execSQL("CREATE TABLE IF NOT EXISTS icons (componentName TEXT NOT NULL, profileId INTEGER NOT NULL, lastUpdated INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 0, icon BLOB, theme_icon BLOB, icon_low_res BLOB, label TEXT, system_state TEXT, PRIMARY KEY (componentName, profileId) );");
                }

                return;
            case 6:
                if (oldVersion != newVersion) {
                    // Selector 6 keeps the saved_wallpaper_images table but empties it.
                    database.execSQL("DELETE FROM saved_wallpaper_images");
                }

                return;
            // Every other selector does nothing on upgrade, so its schema stays as it was.
            default:
        }
    }

    /**
     * Lets the caller choose the file name, cursor factory and database version, with migrate as
     * the schema selector.
     */
    public FontDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version,int migrate) {
        super(context, name, cursorFactory,version);
        this.version = migrate;
    }
}
