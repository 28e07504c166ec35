/*
 * Serves the home screen's layout database as a content provider and fills it on first run. A URI
 * names a table by its first path segment, and an optional second segment names one row by _id.
 * Insert, update, delete and query all go to the SQLite database owned by databaseHelper, stamping
 * "modified" where they write and notifying observers. initDatabase, synchronized on the provider,
 * either does nothing, loads an import page or an update layout, or rebuilds the tables from XML
 * layouts. On a rebuild it then places suggested and system apps through the static occupiedCells
 * grids and refreshes the helper's highest ids. Static fields carry state between these steps, so
 * addDefaultApps relies on initDatabase having sized the grids first.
 */
package com.sp.launcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LauncherUtils;
import unnamed.DatabaseHelper;
import unnamed.ViewUtils2;
import unnamed.LauncherAppState;
import unnamed.FavoritesContract;
import unnamed.PackageQuery;
import unnamed.WorkspaceScreens;
import unnamed.AppInfo;
import unnamed.UserHandles;
import unnamed.LogUtils;
import unnamed.DeviceProfile;
import unnamed.CollectionUtil;
import unnamed.CompatHelper;
import unnamed.BindingErrors;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherAppsCompat;
import unnamed.DeviceFormFactor;
import unnamed.ActivityEntry;
import unnamed.BuildFlags;
import unnamed.IconCache;
import unnamed.LauncherFiles;

public class LauncherProvider extends ContentProvider
{
    public static final String TABLE_FAVORITES;
    public static final String TABLE_WORKSPACE_SCREENS;
    /**
     * Created in onCreate; every database read and write in this class goes through it, and
     * initDatabase resets its maxItemId and maxScreenId.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Raw list of AppInfo filled by loadSuggestedApps (at most 8, and only while firstScreenId is
     * above 0) and emptied by addDefaultApps after it writes them; being static, it is shared by
     * every caller in the process.
     */
    public static final ArrayList pendingShortcuts;
    public static final Uri APPWIDGET_RESET_URI;
    /**
     * Free-cell grids indexed [row][column], where true means taken; initDatabase sizes them from
     * the device profile, and addDefaultApps claims cells through claimFreeCell, the first grid
     * for screen 1 and the backup for screen 2.
     */
    public static boolean[][] occupiedCells;
    public static boolean[][] occupiedCellsBackup;
    /**
     * Both ids start at -1; while not above 0, addLauncherApps returns at once and
     * loadSuggestedApps holds nothing back for the folder.
     */
    public static long defaultContainerId;
    public static long firstScreenId;

    static {
        pendingShortcuts = new ArrayList<>();
        // Read once at class load, so the pair of table names stays fixed for the process whatever
        // disableAllApps becomes later.
        TABLE_FAVORITES = LauncherApplication.disableAllApps ? "desktop_favorites" : "favorites";
        TABLE_WORKSPACE_SCREENS = LauncherApplication.disableAllApps ? "desktop_workspaceScreens" : "workspaceScreens";
        APPWIDGET_RESET_URI = Uri.parse("content://com.sp.launcher.settings/appWidgetReset");
        LauncherProvider.defaultContainerId = -1L;
        LauncherProvider.firstScreenId = -1L;
    }

    /**
     * Deletes one row by id directly on the given database, skipping notifyUri, so no observer is
     * told. The URI from FavoritesContract.getContentUri is split like the provider's own URIs:
     * one segment deletes every row of that table (null where), and two segments delete the row
     * whose _id is the parsed last segment, e.g. "favorites/7" gives "_id=7".
     */
    public static void deleteId(final long id, final SQLiteDatabase db) {
        final Uri uri = FavoritesContract.getContentUri(id);
        String table;
        String where;
        if (uri.getPathSegments().size() == 1) {
            table = uri.getPathSegments().get(0);
            where = null;
        }
        else if (uri.getPathSegments().size() == 2) {
            if (!TextUtils.isEmpty((CharSequence)null)) {
                LogUtils.logError(ViewUtils2.concatUri("WHERE clause not supported: ", uri));
                return;
            }
            table = uri.getPathSegments().get(0);
            where = "_id=" + ContentUris.parseId(uri);
        }
        else {
            CompatHelper.throwIllegalArgument(ViewUtils2.concatUri("Invalid URI: ", uri));
            return;
        }
        db.delete(table, where, null);
    }

    /**
     * Inserts every row in one transaction, stamping each with the current time as "modified", and
     * accepts only a single-segment table URI. If any row fails, returning 0 from inside the try
     * skips setTransactionSuccessful, so endTransaction in finally rolls back the rows already
     * added and nothing is notified.
     */
    @Override
    public final int bulkInsert(final Uri uri, final ContentValues[] values) {
        if (uri.getPathSegments().size() == 1) {
            final String table = uri.getPathSegments().get(0);
            final SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                for (int length = values.length, i = 0; i < length; ++i) {
                    values[i].put("modified", System.currentTimeMillis());
                    // A negative id is SQLite's failure result from insert.
                    if (insertWithId(writableDatabase, table, values[i]) < 0L) {
                        return 0;
                    }
                }
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
            // One notification for the table URI after the commit; the count returned is always
            // the full array length on success.
            this.notifyUri(uri);
            return values.length;
        } else {
            CompatHelper.throwIllegalArgument(ViewUtils2.concatUri("Invalid URI: ", uri));
            return 0;
        }
    }

    /**
     * Deletes by the caller's selection for a table URI, or by _id for a two-segment URI, where a
     * selection is refused (logged, 0 returned) because the id already picks the row. Observers
     * are notified only when at least one row went, so a delete that matched nothing is silent.
     */
    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        String table;
        String where;
        String[] whereArgs;
        if (uri.getPathSegments().size() == 1) {
            table = uri.getPathSegments().get(0);
            where = selection;
            whereArgs = selectionArgs;
        }
        else if (uri.getPathSegments().size() == 2) {
            if (!TextUtils.isEmpty(selection)) {
                LogUtils.logError(ViewUtils2.concatUri("WHERE clause not supported: ", uri));
                return 0;
            }
            table = uri.getPathSegments().get(0);
            where = "_id=" + ContentUris.parseId(uri);
            whereArgs = null;
        }
        else {
            CompatHelper.throwIllegalArgument(ViewUtils2.concatUri("Invalid URI: ", uri));
            return 0;
        }
        final int delete = this.databaseHelper.getWritableDatabase().delete(table, where, whereArgs);
        if (delete > 0) {
            this.notifyUri(uri);
        }
        return delete;
    }

    /**
     * True while either one-shot flag is set in the launcher's preference file: the upgrade flag
     * that initDatabase sets after a rebuild, or the import flag.
     */
    public final synchronized boolean shouldLoadFirstPage() {
        final SharedPreferences sharedPreferences = this.getContext().getSharedPreferences("com.sp.launcher.prefs", 0);
        return sharedPreferences.getBoolean("UPGRADED_FROM_OLD_DATABASE", false) || sharedPreferences.getBoolean("LOAD_FIRST_PAGE_AFTER_IMPORT", false);
    }

    /**
     * Clears at most one flag per call, the upgrade flag first; with both set, a second call is
     * needed before shouldLoadFirstPage turns false. Absent flags read as false, so with neither
     * set nothing is written.
     */
    public final synchronized void clearUpgradeFlags() {
        final SharedPreferences defaultSharedPreferences = this.getContext().getSharedPreferences("com.sp.launcher.prefs", 0);
        if (defaultSharedPreferences.getBoolean("UPGRADED_FROM_OLD_DATABASE", false)) {
            final SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.remove("UPGRADED_FROM_OLD_DATABASE");
            edit.commit();
        }
        else if (defaultSharedPreferences.getBoolean("LOAD_FIRST_PAGE_AFTER_IMPORT", false)) {
            final SharedPreferences.Editor edit2 = defaultSharedPreferences.edit();
            edit2.remove("LOAD_FIRST_PAGE_AFTER_IMPORT");
            edit2.commit();
        }
    }

    /**
     * With the empty-database flag clear, nothing happens if UPGRADED_FROM_OLD_DATABASE is set;
     * otherwise the import page is loaded if LOAD_FIRST_PAGE_AFTER_IMPORT is set, else the update
     * layout. With the flag set, the tables are rebuilt and filled. A loadDefaultWorkspace of 0
     * means pick the layout here; any other value is the layout resource to load and remember.
     * Every branch ends by reading the highest item and screen ids back, so later ids follow the
     * rows just written.
     */
    public final synchronized void initDatabase(final int loadDefaultWorkspace, final IconCache iconCache) {
        final Context context = this.getContext();
        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.sp.launcher.prefs", 0);
        // The flag key follows the same disableAllApps switch as the table names, so each table
        // pair has its own first-run flag.
        final String emptyDatabaseKey = LauncherApplication.disableAllApps ? "EMPTY_DESKTOP_DATABASE_CREATED" : "EMPTY_DATABASE_CREATED";
        sharedPreferences.getBoolean(emptyDatabaseKey, false);
        final LauncherAppState appState = LauncherAppState.getInstance(context);
        if (appState.profile == null) {
            // A preload broadcast before the home has started: the profile is made for the display, as the home makes it.
            Launcher.createDeviceProfile(context);
        }
        final DeviceProfile deviceProfile = (DeviceProfile) appState.profile.target;
        if (!sharedPreferences.getBoolean(emptyDatabaseKey, false)) {
            if (!sharedPreferences.getBoolean("UPGRADED_FROM_OLD_DATABASE", false)) {
                if (sharedPreferences.getBoolean("LOAD_FIRST_PAGE_AFTER_IMPORT", false)) {
                    int firstPageImport = R.xml.first_page_import;
                    // Small phones get their own import layout, as they get their own default
                    // layout further down.
                    if (Launcher.isSmallPhone) {
                        firstPageImport = R.xml.first_page_import_smallphone;
                    }
                    this.databaseHelper.loadDefaultWorkspace(this.databaseHelper.getWritableDatabase(), firstPageImport);
                } else {
                    final int new_launcher_apps = R.xml.new_launcher_apps;
                    DatabaseHelper.loadWorkspaceUpdate(this.databaseHelper, this.databaseHelper.getWritableDatabase(), new_launcher_apps);
                }
            }
        }
        else {
            try {
                // Settings from the config asset go into the default preferences before any layout
                // loads; any failure there, such as a missing asset, is ignored and the rebuild
                // goes on.
                loadConfigSettings(this.getContext(), false);
            } catch (Exception ex) {}
            final int dw_phone_hotseat = R.xml.dw_phone_hotseat;
            final int dw_table_hotseat = R.xml.dw_table_hotseat;
            int workspaceResource = loadDefaultWorkspace;
            if (loadDefaultWorkspace == 0) {
                int defaultWorkspace = R.xml.default_workspace;
                // The 5x5 test comes first: 5 columns and 6 rows match it and give the 5x5 layout,
                // so the 6x6 layout needs more than 5 columns and at least 6 rows, e.g. 6 by 6; 6
                // columns and 5 rows fall back to the default.
                if (deviceProfile.numColumns == 5.0f && deviceProfile.numRows >= 5.0f) {
                    defaultWorkspace = R.xml.default_workspace_5x5;
                }
                else if (deviceProfile.numColumns >= 5.0f && deviceProfile.numRows >= 6.0f) {
                    defaultWorkspace = R.xml.default_workspace_6x6;
                }
                // A resource id saved by an earlier call with a nonzero argument wins over the
                // size choice; with none saved, small phones use their own layout and others the
                // size choice.
                workspaceResource = sharedPreferences.getInt("DEFAULT_WORKSPACE_RESOURCE_ID",
                        Launcher.isSmallPhone ? R.xml.default_workspace_smallphone : defaultWorkspace);
            }
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(emptyDatabaseKey);
            edit.putInt("KEY_RECOMMEND_VERSION", 2);
            // Saving a caller-given layout lets later rebuilds called with 0 reuse it.
            if (loadDefaultWorkspace != 0) {
                edit.putInt("DEFAULT_WORKSPACE_RESOURCE_ID", loadDefaultWorkspace);
            }
            // Tables are recreated before any layout loads, so the layouts fill fresh tables.
            this.databaseHelper.recreateTables(this.databaseHelper.getWritableDatabase());
            // Sized [rows][columns] from the profile's float values cast down. All rows but the
            // last two are marked taken, leaving the two bottom rows for suggested apps: with 5
            // rows and 5 columns, rows 0 to 2 are taken and 10 cells in rows 3 and 4 stay free in
            // each grid. With fewer than 3 rows the loop marks nothing.
            LauncherProvider.occupiedCells = new boolean[(int)deviceProfile.numRows][(int)deviceProfile.numColumns];
            LauncherProvider.occupiedCellsBackup = new boolean[(int)deviceProfile.numRows][(int)deviceProfile.numColumns];
            for (int i = 0; i < LauncherProvider.occupiedCells.length - 2; ++i) {
                for (int j = 0; j < LauncherProvider.occupiedCells[i].length; ++j) {
                    LauncherProvider.occupiedCells[i][j] = true;
                    LauncherProvider.occupiedCellsBackup[i][j] = true;
                }
            }
            this.databaseHelper.loadDefaultWorkspace(this.databaseHelper.getWritableDatabase(), workspaceResource);
            // The tablet hotseat layout is loaded when the profile has more than 5 hotseat cells,
            // or when the screen is large and the build is a tablet build; every other case loads
            // the phone hotseat.
            if (!(deviceProfile.hotseatCount > 5.0f) && (!DeviceFormFactor.hasLargeScreen(this.getContext()) || !DeviceFormFactor.isTabletBuild())) {
                this.databaseHelper.loadDefaultWorkspace(this.databaseHelper.getWritableDatabase(), dw_phone_hotseat);
            }
            else {
                this.databaseHelper.loadDefaultWorkspace(this.databaseHelper.getWritableDatabase(), dw_table_hotseat);
            }
            // helperEdit sets the upgrade flag, so the next initDatabase does nothing more and
            // shouldLoadFirstPage returns true, and writes the empty flag as false; edit,
            // committed after it, removes that key from the file of the same name, which still
            // reads as false.
            final SharedPreferences.Editor helperEdit = this.databaseHelper.context.getSharedPreferences("com.sp.launcher.prefs", 0).edit();
            helperEdit.putBoolean("UPGRADED_FROM_OLD_DATABASE", true);
            helperEdit.putBoolean(emptyDatabaseKey, false);
            helperEdit.commit();
            edit.commit();
            // With no icon cache, only the XML layouts are loaded and no apps are placed.
            if (iconCache != null) {
                this.addDefaultApps(iconCache);
                final PackageManager packageManager = LauncherApplication.instance.getPackageManager();
                final Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                // Fewer than 100 launchable activities turn the drawer's quick A-Z bar off.
                if (packageManager.queryIntentActivities(intent, 0).size() < 100) {
                    LauncherUtils.setDrawerQuickAzBarEnabled(this.getContext(), false);
                }
                // Suggested apps are placed before system apps, so they claim their cells first.
                this.addLauncherApps(iconCache);
            }
            // A new home stores its pages as it shows them: the pages of the layout, by number.
            this.databaseHelper.getWritableDatabase().execSQL("INSERT INTO " + TABLE_WORKSPACE_SCREENS + " (_id, screenRank) SELECT DISTINCT screen, screen FROM "
                    + TABLE_FAVORITES + " WHERE container = ?", new Object[] {-100});
        }
        // Runs for every branch, including the one that loaded nothing.
        final SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
        this.databaseHelper.maxItemId = DatabaseHelper.queryMaxId(readableDatabase, FavoritesContract.TABLE_NAME);
        this.databaseHelper.maxScreenId = DatabaseHelper.queryMaxId(readableDatabase, WorkspaceScreens.WORKSPACE_SCREENS_KEY);
    }

    /**
     * Gives a directory MIME type for a table URI and an item type for a row URI: "favorites"
     * gives "vnd.android.cursor.dir/favorites", and "favorites/5" gives
     * "vnd.android.cursor.item/favorites". The where string is built only to tell the two cases
     * apart.
     */
    @Override
    public final String getType(final Uri uri) {
        String s;
        String where = null;
        if (uri.getPathSegments().size() == 1) {
            s = uri.getPathSegments().get(0);
        }
        else if (uri.getPathSegments().size() == 2) {
            if (!TextUtils.isEmpty((CharSequence)null)) {
                LogUtils.logError(ViewUtils2.concatUri("WHERE clause not supported: ", uri));
                return null;
            }
            s = uri.getPathSegments().get(0);
            where = "_id=" + ContentUris.parseId(uri);
        }
        else {
            CompatHelper.throwIllegalArgument(ViewUtils2.concatUri("Invalid URI: ", uri));
            return null;
        }
        if (TextUtils.isEmpty(where)) {
            return ViewUtils2.concatTwo("vnd.android.cursor.dir/", s);
        }
        return ViewUtils2.concatTwo("vnd.android.cursor.item/", s);
    }

    /**
     * Inserts only rows that carry their own _id, since ids are handed out by the helper rather
     * than by SQLite; a row without one is reported through BindingErrors and 0 is returned with
     * nothing written. Otherwise the result is SQLiteDatabase.insert's: the new row id, or -1 on
     * failure.
     */
    public static long insertWithId(final SQLiteDatabase sqLiteDatabase, final String s, final ContentValues contentValues) {
        if (contentValues.containsKey("_id")) {
            return sqLiteDatabase.insert(s, null, contentValues);
        }
        BindingErrors.reportError("Error: attempting to add item without specifying an id");
        return 0L;
    }

    /**
     * Places the suggested apps, in random order, as 1x1 shortcuts: first on screen 1 through
     * occupiedCells, then on screen 2 through occupiedCellsBackup once the first grid is full,
     * stopping at the first app for which neither grid has room. It indexes the grids directly, so
     * initDatabase must have created them for the current profile first.
     */
    public final void addDefaultApps(final IconCache iconCache) {
        final ArrayList<AppInfo> loadSuggestedApps = loadSuggestedApps(this.getContext(), iconCache);
        Collections.shuffle(loadSuggestedApps);
        final ContentValues contentValues = new ContentValues();
        final DeviceProfile deviceProfile = (DeviceProfile) LauncherAppState.getInstance(this.getContext()).profile.target;
        final int size = loadSuggestedApps.size();
        // The bottom-left cell of screen 1 is freed. With reserveBottomCells, cells 1 to 3 of the
        // bottom row are kept from apps on screen 1, and cells 2 and 3 of the bottom two rows on
        // screen 2; this needs at least 4 columns.
        LauncherProvider.occupiedCells[(int)(deviceProfile.numRows - 1.0f)][0] = false;
        if (BuildFlags.keepFirstCellFree) {
            LauncherProvider.occupiedCells[(int)(deviceProfile.numRows - 1.0f)][0] = false;
        }
        else if (BuildFlags.reserveBottomCells) {
            LauncherProvider.occupiedCells[(int)(deviceProfile.numRows - 1.0f)][1] = true;
            LauncherProvider.occupiedCells[(int)(deviceProfile.numRows - 1.0f)][2] = true;
            LauncherProvider.occupiedCells[(int)(deviceProfile.numRows - 1.0f)][3] = true;
            LauncherProvider.occupiedCellsBackup[(int)(deviceProfile.numRows - 1.0f)][2] = true;
            LauncherProvider.occupiedCellsBackup[(int)(deviceProfile.numRows - 1.0f)][3] = true;
            LauncherProvider.occupiedCellsBackup[(int)(deviceProfile.numRows - 2.0f)][2] = true;
            LauncherProvider.occupiedCellsBackup[(int)(deviceProfile.numRows - 2.0f)][3] = true;
        }
        for (int i = 0; i < size; ++i) {
            final AppInfo appInfo = loadSuggestedApps.get(i);
            contentValues.clear();
            contentValues.put("container", LauncherModel.CONTAINER_DESKTOP);
            contentValues.put("screen", 1);
            // claimFreeCell gives {column, row}, so index 0 is stored as cellX and index 1 as
            // cellY; with the 5x5 grid from initDatabase, the first app lands at cellX 0, cellY 3.
            int[] claimFreeCell = claimFreeCell(LauncherProvider.occupiedCells);
            if (claimFreeCell[0] < 0 || claimFreeCell[1] < 0) {
                claimFreeCell = claimFreeCell(LauncherProvider.occupiedCellsBackup);
                // Screen 2 is set only for a cell from the backup grid; contentValues is cleared
                // each turn, so every app is tried on screen 1 first.
                contentValues.put("screen", 2);
            }
            if (claimFreeCell[0] < 0 || claimFreeCell[1] < 0) {
                break;
            }
            contentValues.put("cellX", claimFreeCell[0]);
            contentValues.put("cellY", claimFreeCell[1]);
            insertApp(contentValues, appInfo);
        }
        // The apps loadSuggestedApps held for the most-used folder go into it, in turn.
        for (int i = 0; i < LauncherProvider.pendingShortcuts.size(); ++i) {
            final AppInfo appInfo = (AppInfo) LauncherProvider.pendingShortcuts.get(i);
            contentValues.clear();
            contentValues.put("container", LauncherProvider.firstScreenId);
            contentValues.put("cellX", i);
            insertApp(contentValues, appInfo);
        }
        // Cleared so a later call does not insert the held apps again.
        LauncherProvider.pendingShortcuts.clear();
    }

    /** Writes a favorites row for the app's shortcut, at the place contentValues holds. */
    private void insertApp(final ContentValues contentValues, final AppInfo appInfo) {
        if (appInfo.title != null) {
            contentValues.put("title", appInfo.title.toString());
        }
        // The intent is stored in its URI string form.
        contentValues.put("intent", new LauncherShortcutInfo(appInfo).intent.toUri(0));
        contentValues.put("itemType", 0);
        contentValues.put("spanX", 1);
        contentValues.put("spanY", 1);
        // The id comes from the helper before insertWithId, which rejects rows without one.
        contentValues.put("_id", this.databaseHelper.nextItemId());
        insertWithId(this.databaseHelper.getWritableDatabase(), LauncherProvider.TABLE_FAVORITES, contentValues);
    }

    /**
     * Inserts one row into the table named by a single-segment URI, then returns that URI with the
     * new id appended and notifies observers of the row URI. A result of 0 or less, from a missing
     * _id or a SQLite failure, gives null and no notification.
     */
    @Override
    public final Uri insert(final Uri uri, final ContentValues contentValues) {
        if (uri.getPathSegments().size() == 1) {
            final String table = uri.getPathSegments().get(0);
            final SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
            contentValues.put("modified", System.currentTimeMillis());
            final long insertWithId = insertWithId(writableDatabase, table, contentValues);
            if (insertWithId <= 0L) {
                return null;
            }
            final Uri withAppendedId = ContentUris.withAppendedId(uri, insertWithId);
            this.notifyUri(withAppendedId);
            return withAppendedId;
        }
        else {
            CompatHelper.throwIllegalArgument(ViewUtils2.concatUri("Invalid URI: ", uri));
            return null;
        }
    }

    /**
     * Builds up to 11 AppInfo objects for suggested packages. Names come from the zipped asset, as
     * the keys of the object for the device's country code followed by those under "CN"; when
     * nothing was read, a fixed list of twelve packages is used instead. Names are de-duplicated
     * and resolved one by one, and packages with no activity, or one fixed package, are skipped.
     */
    public static ArrayList loadSuggestedApps(final Context context, final IconCache iconCache) {
        final String fileName = LauncherFiles.NAME;
        final List<Object> arrayList = new ArrayList<Object>();
        final AssetManager assets = context.getAssets();
        if (assets != null) {
            StringBuffer buffer = null;
            buffer = new StringBuffer();

            InputStream inputStream;
            try {
                inputStream = assets.open("rank_100");
            } catch (final IOException e) {
                e.printStackTrace();
                inputStream = null;
            }
            if (inputStream != null) {
                try {
                    final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                    // Each non-directory entry is read line by line and joined without line
                    // breaks, so all entries together must form one JSON object.
                    for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                        if (!nextEntry.isDirectory()) {
                            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(zipInputStream, "GBK"));
                            while (true) {
                                final String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                buffer.append(line);
                            }
                        }
                    }
                    final String jsonData = new String(buffer);
                    // Upper-cased to match the country keys of the JSON.
                    final String upperCase = CollectionUtil.getCountryCode().toUpperCase();
                    if (!TextUtils.isEmpty(jsonData)) {
                        final JSONObject jsonObject = new JSONObject(jsonData);
                        final JSONObject optJSONObject = jsonObject.optJSONObject(upperCase);
                        final Iterator<String> keys = optJSONObject.keys();
                        while (keys.hasNext()) {
                            final String next = keys.next();
                            arrayList.add(next);
                        }
                        final JSONObject optJSONObject2 = jsonObject.optJSONObject("CN");
                        final Iterator<String> keys2 = optJSONObject2.keys();
                        while (keys2.hasNext()) {
                            final String nextKey2 = keys2.next();
                            arrayList.add(nextKey2);
                        }
                    }
                }
                catch (Exception ex) {}
            }
        }
        // The fixed list is used only when nothing was collected; a read or parse failure part way
        // through keeps the names gathered before it.
        if (arrayList.size() == 0) {
            arrayList.add("com.facebook.katana");
            arrayList.add("com.twitter.android");
            arrayList.add("com.whatsapp");
            arrayList.add("com.tencent.mm");
            arrayList.add("com.tencent.mobileqq");
            arrayList.add("jp.naver.line.android");
            arrayList.add("com.skype.rover");
            arrayList.add("com.kakao.talk");
            arrayList.add("com.instagram.android");
            arrayList.add("com.android.vending");
            arrayList.add("com.google.android.gm");
            arrayList.add("com.evernote");
        }
        // The HashSet drops duplicates, such as a package listed both for the country and under
        // "CN", and also drops the file's order; addDefaultApps shuffles the result anyway.
        final ArrayList<String> list = new ArrayList<>(new HashSet(arrayList));
        final ArrayList<AppInfo> list2 = new ArrayList<>();
        final PackageManager packageManager = context.getPackageManager();
        for (final String packageName : list) {
            try {
                final List<ResolveInfo> resolveInfos = PackageQuery.queryActivities(context, packageName);
                if (resolveInfos.size() <= 0) {
                    continue;
                }
                // The size check comes after the empty check, so the loop stops when a further
                // resolvable package turns up with 11 apps already kept; apps held for the folder
                // do not count toward the 11.
                if (list2.size() >= 11) {
                    break;
                }
                // Only the first resolved activity is used, and the skipped package is tested
                // against it.
                final ResolveInfo resolveInfo = resolveInfos.get(0);
                if (TextUtils.equals("com.android.chrome", resolveInfo.activityInfo.packageName)) {
                    continue;
                }
                // While firstScreenId is positive, up to 8 apps go to the shared static
                // pendingShortcuts list instead of the result; addDefaultApps puts them in that folder.
                if (LauncherProvider.firstScreenId > 0L && LauncherProvider.pendingShortcuts.size() < 8) {
                    LauncherProvider.pendingShortcuts.add(new AppInfo(resolveInfo, iconCache));
                }
                else {
                    list2.add(new AppInfo(resolveInfo, iconCache));
                }
            }
            catch (Exception ex2) {
                // A failure for one package is printed and the loop moves to the next.
                ex2.printStackTrace();
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return list2;
    }

    /**
     * Puts one shortcut for each launchable activity of a system app into the container
     * defaultContainerId, on screen 0 with no cell position, returning early when there is no
     * context or that id is not above 0. Each activity is matched by class name against the
     * entries LauncherAppsCompat fetches for its package and the current user, and the first match
     * becomes an AppInfo refreshed through the icon cache.
     */
    public final void addLauncherApps(final IconCache iconCache) {
        final Context context = this.getContext();
        if (context == null) {
            return;
        }
        if (LauncherProvider.defaultContainerId <= 0L) {
            return;
        }
        final ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        final ContentValues contentValues = new ContentValues();
        final Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            for (final ResolveInfo resolveInfo : queryIntentActivities) {
                if (resolveInfo.activityInfo == null) {
                    continue;
                }
                if (resolveInfo.activityInfo.applicationInfo == null) {
                    continue;
                }
                final String packageName = resolveInfo.activityInfo.packageName;
                if (packageName == null) {
                    continue;
                }
                // Bit 0x1 of ApplicationInfo.flags is FLAG_SYSTEM, so apps the user installed are
                // skipped.
                if ((resolveInfo.activityInfo.applicationInfo.flags & 0x1) == 0x0) {
                    continue;
                }
                final String name = resolveInfo.activityInfo.name;
                try {
                    // Fetched per activity, so a package with several launcher activities is
                    // fetched once for each; a failure skips only that activity.
                    final List<ActivityEntry> fetchItems = LauncherAppsCompat.getInstance(this.getContext()).fetchItems(packageName, UserHandles.getCurrentUser());
                    if (fetchItems == null) {
                        continue;
                    }
                    if (fetchItems.size() <= 0) {
                        continue;
                    }
                    for (int i = 0; i < fetchItems.size(); ++i) {
                        final ActivityEntry activityEntry = fetchItems.get(i);
                        final ComponentName componentName = activityEntry.getComponent();
                        if (componentName == null) {
                            continue;
                        }
                        // Only the entry whose class matches this activity is taken, so each
                        // resolved activity adds at most one shortcut.
                        if (!TextUtils.equals((CharSequence)name, (CharSequence)componentName.getClassName())) {
                            continue;
                        }
                        final AppInfo appInfo = new AppInfo(this.getContext(), activityEntry, UserHandles.getCurrentUser(), iconCache);
                        iconCache.updateAppInfo(appInfo, activityEntry, false);
                        list.add(appInfo);
                        break;
                    }
                }
                catch (Exception ex) {}
            }
        }
        for (int j = 0; j < list.size(); ++j) {
            final AppInfo appInfo2 = list.get(j);
            contentValues.clear();
            contentValues.put("container", LauncherProvider.defaultContainerId);
            contentValues.put("screen", 0);
            if (appInfo2.title != null) {
                contentValues.put("title", appInfo2.title.toString());
            }
            contentValues.put("intent", new LauncherShortcutInfo(appInfo2).intent.toUri(0));
            contentValues.put("itemType", 0);
            contentValues.put("spanX", 1);
            contentValues.put("spanY", 1);
            contentValues.put("_id", this.databaseHelper.nextItemId());
            insertWithId(this.databaseHelper.getWritableDatabase(), LauncherProvider.TABLE_FAVORITES, contentValues);
        }
    }

    // Marks the first free cell as taken and returns it as {x, y}, or {-1, -1} when none is free.
    public static int[] claimFreeCell(final boolean[][] array) {
        final int[] array2 = {-1, -1};
        // Scans row by row, left to right: with row 0 all true and row 1 {false, false}, it
        // returns {0, 1} and sets row 1 column 0. The array is changed in place, so the caller's
        // static grid records the claim.
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                if (!array[i][j]) {
                    array2[0] = j;
                    array2[1] = i;
                    array[i][j] = true;
                    return array2;
                }
            }
        }
        return array2;
    }

    /**
     * Creates the helper and publishes this instance through LauncherAppState.provider, through
     * which other code reaches initDatabase and the flag methods; returning true reports the
     * provider as loaded.
     */
    @Override
    public final boolean onCreate() {
        final Context context = this.getContext();
        this.databaseHelper = new DatabaseHelper(context);
        LauncherAppState.provider = this;
        return true;
    }

    /**
     * Queries a table with the caller's selection, or one row by _id for a two-segment URI, where
     * a selection is refused and null returned. The cursor is registered for notifications on the
     * request URI, so notifyUri calls on that URI reach it.
     */
    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        SQLiteQueryBuilder sqLiteQueryBuilder;
        String table;
        String[] whereArgs;
        String where;
        if (uri.getPathSegments().size() == 1) {
            sqLiteQueryBuilder = new SQLiteQueryBuilder();
            table = uri.getPathSegments().get(0);
            whereArgs = selectionArgs;
            where = selection;
        }
        else {
            if (uri.getPathSegments().size() != 2) {
                CompatHelper.throwIllegalArgument(ViewUtils2.concatUri("Invalid URI: ", uri));
                return null;
            }
            if (!TextUtils.isEmpty(selection)) {
                LogUtils.logError(ViewUtils2.concatUri("WHERE clause not supported: ", uri));
                return null;
            }
            sqLiteQueryBuilder = new SQLiteQueryBuilder();
            table = uri.getPathSegments().get(0);
            whereArgs = null;
            where = "_id=" + ContentUris.parseId(uri);
        }
        sqLiteQueryBuilder.setTables(table);
        final Cursor query = sqLiteQueryBuilder.query(this.databaseHelper.getWritableDatabase(), projection, where, whereArgs, null, null, sortOrder);
        query.setNotificationUri(this.getContext().getContentResolver(), uri);
        return query;
    }

    /**
     * Notifies when the URI has no notify parameter or has it as "true"; any other value, such as
     * "false", suppresses the notification.
     */
    public final void notifyUri(final Uri uri) {
        final String queryParameter = uri.getQueryParameter("notify");
        if (queryParameter == null || "true".equals(queryParameter)) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Stamps "modified" on the values, then updates by selection for a table URI or by _id for a
     * row URI, refusing a selection in the second case. An SQLException is swallowed and reported
     * as 0 rows, and observers are told only when rows changed.
     */
    @Override
    public final int update(final Uri uri, final ContentValues contentValues, final String selection, final String[] selectionArgs) {
        String table;
        String where;
        String[] whereArgs;
        if (uri.getPathSegments().size() == 1) {
            table = uri.getPathSegments().get(0);
            where = selection;
            whereArgs = selectionArgs;
        }
        else if (uri.getPathSegments().size() == 2) {
            if (!TextUtils.isEmpty(selection)) {
                LogUtils.logError(ViewUtils2.concatUri("WHERE clause not supported: ", uri));
                return 0;
            }
            table = uri.getPathSegments().get(0);
            where = "_id=" + ContentUris.parseId(uri);
            whereArgs = null;
        }
        else {
            CompatHelper.throwIllegalArgument(ViewUtils2.concatUri("Invalid URI: ", uri));
            return 0;
        }
        contentValues.put("modified", System.currentTimeMillis());
        final SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
        try {
            final int update = writableDatabase.update(table, contentValues, where, whereArgs);
            if (update > 0) {
                this.notifyUri(uri);
            }
            return update;
        }
        catch (SQLException ex) {
            return 0;
        }
    }

    /**
     * Stores the given id plus one: 41 gives maxItemId 42.
     */
    public final void setNextId(final long maxItemId) {
        this.databaseHelper.maxItemId = maxItemId + 1L;
    }

    /**
     * Copies the "setting" object of the launcher_run_cfg asset into the default shared
     * preferences, not the launcher's own file, and runs only when the empty-database flag is set
     * or pref is true. "true" and "false" become booleans, digits with an optional leading minus
     * become ints, and all else, including the value of pref_key_folder_preview_background, stays
     * a string: "5" gives 5, "-3" gives -3, "1.5" stays "1.5".
     */
    public static void loadConfigSettings(Context context, boolean pref) throws IOException, JSONException {
        if (!context.getSharedPreferences("com.sp.launcher.prefs", 0)
                .getBoolean(LauncherApplication.disableAllApps ? "EMPTY_DESKTOP_DATABASE_CREATED" : "EMPTY_DATABASE_CREATED", false)
                && !pref) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final AssetManager assets = context.getAssets();
        if (assets == null) {
            return;
        }
        final InputStream open = assets.open("launcher_run_cfg");
        if (open == null) {
            return;
        }
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, "UTF-8"));
        final StringBuffer sb = new StringBuffer();
        while (true) {
            final String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            sb.append(line);
        }
        JSONObject settingsJson = new JSONObject(new String(sb));
        JSONObject iter = settingsJson.getJSONObject("setting");
        final Iterator<String> keys = iter.keys();
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        final Pattern compile = Pattern.compile("(-)?[0-9]*");
        while (keys.hasNext()) {
            String nextKey = keys.next();
            String nextValue = iter.optString(nextKey);
            // Empty keys or values are skipped, which also keeps an empty string out of the number
            // branch.
            if (TextUtils.isEmpty(nextKey) || TextUtils.isEmpty(nextValue)) {
                continue;
            }
            if (TextUtils.equals(nextValue, "false") || TextUtils.equals(nextValue, "true")) {
                edit.putBoolean(nextKey, Boolean.valueOf(nextValue));
            }
            else {
                if (!compile.matcher(nextValue).matches() || "pref_key_folder_preview_background".equals(nextKey)) {
                    edit.putString(nextKey, nextValue);
                    continue;
                }
                // A digit string outside int range makes Integer.valueOf throw, which leaves the
                // method before commit, so none of the settings are saved.
                edit.putInt(nextKey, Integer.valueOf(nextValue));
            }
        }
        // All keys are committed together, after every key is read.
        edit.commit();
    }

}
