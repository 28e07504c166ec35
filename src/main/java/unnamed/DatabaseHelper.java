/*
 * Keeps a launcher's SQLite database of home-screen items in a favorites table and a workspace
 * screens table. It fills that database from XML workspace resources, sending each tag to an
 * insert helper for apps, shortcuts, widgets, folders or the search bar. It keeps in-memory
 * counters of the highest item and screen ids, so each new row gets the next id without a query.
 * The constructor seeds these counters, so it must run before nextItemId is used, and the loaders
 * re-query them after nested loads. Dock entries are resolved from ordered lists of candidate
 * components, and the chosen component is recorded in preferences as "package;class;".
 */
package unnamed;

import android.app.SearchManager;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.LauncherProvider;
import com.sp.launcher.R;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Source of resources, preferences, the package manager and system services for every insert
	 * helper.
	 */
	public final Context context;
	/**
	 * Allocates ids for widget rows in bindWidget and frees them on failure; onCreate deletes
	 * every id this host holds.
	 */
	public final AppWidgetHost appWidgetHost;
	/**
	 * Holds the last id handed out, not the next one. -1 means not yet initialised, and nextItemId
	 * refuses to hand out ids while the value is negative.
	 */
	public long maxItemId = -1;
	/**
	 * Seeded from the screens table like maxItemId, but this class only reads and resets it and
	 * never increments it.
	 */
	public long maxScreenId = -1;

	public DatabaseHelper(Context context) {
		// Schema version 16; onUpgrade migrates only from version 15.
		super(context, "launcher.db", null, 16);
		this.context = context;
		// Both branches of tableExists open the database, so this first call already makes
		// SQLiteOpenHelper run onCreate or onUpgrade before the real check below.
		tableExists(LauncherProvider.TABLE_FAVORITES);
		// Both tables are recreated with IF NOT EXISTS, so whichever of the pair still exists is
		// left untouched.
		if (!tableExists(LauncherProvider.TABLE_FAVORITES) || !tableExists(LauncherProvider.TABLE_WORKSPACE_SCREENS)) {
			Log.e("Launcher.LauncherProvider", "Tables are missing after onCreate has been called. Trying to recreate");
			createFavoritesTable(this.getWritableDatabase(), true);
			createScreensTable(this.getWritableDatabase(), true);
		}
		// The host is assigned only after the database has been opened above, so an onCreate run
		// from inside this constructor sees a null host and skips deleteHost and the reset
		// notification.
		this.appWidgetHost = new AppWidgetHost(context, 1024);
		// Skipped when onCreate ran during the checks above, because onCreate has already set both
		// counters.
		if (this.maxItemId == -1) {
			this.maxItemId = queryMaxId(this.getWritableDatabase(), LauncherProvider.TABLE_FAVORITES);
		}
		if (this.maxScreenId == -1) {
			this.maxScreenId = queryMaxId(this.getWritableDatabase(), LauncherProvider.TABLE_WORKSPACE_SCREENS);
		}
	}

	/**
	 * Returns the largest _id in the table. On an empty table MAX yields SQL NULL, which getLong
	 * reads as 0, so a fresh table gives 0 and the first nextItemId gives 1. Example: ids 1, 4 and
	 * 7 give 7. The error path runs only when no row comes back (or the largest id is literally
	 * -1), and then 0 is returned after reporting.
	 */
	public static long queryMaxId(SQLiteDatabase db, String table) {
		long max = -1;
		Cursor cursor = db.rawQuery("SELECT MAX(_id) FROM " + table, null);
		if (cursor != null && cursor.moveToNext()) {
			max = cursor.getLong(0);
		}
		if (cursor != null) {
			cursor.close();
		}
		// -1 here means the cursor produced no row, because the initial value was never
		// overwritten.
		if (max != -1)
			return max;
		BindingErrors.report("Error: could not query max id in " + table);
		return 0;
	}

	/**
	 * True when the named table can be found. With the flag on, the name is matched in
	 * sqlite_master. With it off, the table itself is queried: a missing table throws, which is
	 * caught and gives false, and an existing but empty table also gives false. The constructor
	 * follows up with IF NOT EXISTS, so that case does not touch the table.
	 */
	public final boolean tableExists(String tableName) {
		// FeatureFlags2.querySqliteMaster chooses between a sqlite_master lookup by name and a
		// direct query on the table.
		if (FeatureFlags2.querySqliteMaster) {
			Cursor cursor = getReadableDatabase().query(true, "sqlite_master", new String[] { "tbl_name" },
					"tbl_name = ?", new String[] { tableName }, null, null, null, null, null);
			try {
				if (cursor.getCount() <= 0)
					return false;
				else
					return true;
			} finally {
				cursor.close();
			}
		} else {

			Cursor cursor = null;
			try {
				// A query with no selection and an empty argument array returns all rows, so
				// getCount is the row count of the table.
				cursor = getReadableDatabase().query(tableName, null, null, new String[] {}, null, null, null);
				if (cursor.getCount() <= 0)
					return false;
				else
					return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				try {
					if (cursor != null) {
						cursor.close();
					}
				} catch (Exception ex) {
				}
			}
		}
	}

	public final void createFavoritesTable(SQLiteDatabase db, boolean ifExists) {
		// The serial number of the current user becomes the DEFAULT of profileId, so it is fixed
		// into the schema when the table is created and applies to rows inserted without a
		// profileId.
		long defaultUserSerialNumber = ((UserManager) ActivityDelegate.forContext(this.context).host)
				.getSerialNumberForUser(UserHandles.current().handle);
		// ifExists chooses the IF NOT EXISTS form. Without it, creation fails when the table is
		// already there, which is why recreateTables drops both tables before calling onCreate.
		db.execSQL("CREATE TABLE " + (ifExists ? " IF NOT EXISTS " : "") + LauncherProvider.TABLE_FAVORITES
				+ " (_id INTEGER PRIMARY KEY," + "title TEXT," + "intent TEXT," + "container INTEGER," + "screen INTEGER,"
				+ "cellX INTEGER," + "cellY INTEGER," + "spanX INTEGER," + "spanY INTEGER," + "itemType INTEGER,"
				+ "appWidgetId INTEGER NOT NULL DEFAULT -1," + "isShortcut INTEGER," + "iconType INTEGER,"
				+ "iconPackage TEXT," + "iconResource TEXT," + "icon BLOB," + "uri TEXT," + "displayMode INTEGER,"
				+ "appWidgetProvider TEXT," + "modified INTEGER NOT NULL DEFAULT 0,"
				+ "restored INTEGER NOT NULL DEFAULT 0," + "profileId INTEGER DEFAULT " + defaultUserSerialNumber + ","
				+ "rank INTEGER NOT NULL DEFAULT 0," + "options INTEGER NOT NULL DEFAULT 0" + ");");
	}

	public static void createScreensTable(SQLiteDatabase db, boolean ifNotExists) {
		// This table has no primary key, so screen ids come from the caller and duplicates are not
		// rejected by SQLite.
		db.execSQL("CREATE TABLE " + (ifNotExists ? " IF NOT EXISTS " : "") + LauncherProvider.TABLE_WORKSPACE_SCREENS
				+ " (" + "_id INTEGER," + "screenRank INTEGER," + "modified INTEGER NOT NULL DEFAULT 0" + ");");
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Provisional values; maxItemId is overwritten from the new, empty table a few lines
		// below, which gives 0.
		maxItemId = 1;
		maxScreenId = 0;
		createFavoritesTable(db, false);
		createScreensTable(db, false);
		Context context = this.context;
		// Null while the constructor is still running, see the host assignment in the constructor.
		// In that case there are no bound widgets to discard yet.
		if (this.appWidgetHost != null) {
			this.appWidgetHost.deleteHost();
			// Listeners on APPWIDGET_RESET_URI learn that every widget id held by the host is now
			// invalid.
			context.getContentResolver().notifyChange(LauncherProvider.APPWIDGET_RESET_URI, null);
		}
		this.maxItemId = DatabaseHelper.queryMaxId(db, LauncherProvider.TABLE_FAVORITES);
		SharedPreferences preferences = context.getSharedPreferences("com.sp.launcher.prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The flag written depends on whether the all-apps drawer is disabled, so that state can
		// be told apart from a normal empty database in the shared preferences.
		if (LauncherApplication.disableAllApps) {
			editor.putBoolean("EMPTY_DESKTOP_DATABASE_CREATED", true);
		} else {
			editor.putBoolean("EMPTY_DATABASE_CREATED", true);
		}
		editor.putBoolean("UPGRADED_FROM_OLD_DATABASE", false);
		// commit writes synchronously, so the flags are on disk before onCreate returns.
		editor.commit();
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion != 15)
			return;

		try {
			db.beginTransaction();
			try {
				// Adding rank and filling it run in one transaction, so a failure anywhere leaves
				// neither the column nor partial ranks behind.
				db.execSQL("ALTER TABLE favorites ADD COLUMN rank INTEGER NOT NULL DEFAULT 0;");
				// Derive the rank of folder items from their cell positions.
				Cursor c = db.rawQuery(
						"SELECT container, MAX(cellX) FROM favorites WHERE container IN " + "(SELECT _id FROM favorites WHERE itemType = ?) " + "GROUP BY container;",
						new String[] { Integer.toString(2) });
				while (c.moveToNext()) {
					// Turns a grid position into a row-major index with width MAX(cellX)+1.
					// Example: largest cellX 2 gives width 3, so an item at cellX 1, cellY 2 gets
					// rank 1 + 2*3 = 7. Rows with a NULL cell are left at the default 0.
					db.execSQL("UPDATE favorites SET rank=cellX+(cellY*?) WHERE container=? AND cellX IS NOT NULL AND cellY IS NOT NULL;",
							new Object[] { c.getLong(1) + 1, c.getLong(0) });
				}
				c.close();
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (SQLException ex) {
			// A failed rank migration is only logged, and the two column additions below still
			// run.
			Log.e("Launcher.LauncherProvider", ex.getMessage(), ex);
		}

		// Each column is added in its own transaction, so a failure on one, such as the column
		// already existing, does not stop the other. Both get DEFAULT 0, unlike profileId in a
		// freshly created table.
		addColumn(db, "profileId");
		addColumn(db, "restored");
	}

	/**
	 * Adds an INTEGER NOT NULL DEFAULT 0 column to favorites. A SQLException, for example for a
	 * duplicate column, is logged and swallowed, so callers can always go on.
	 */
	public static void addColumn(SQLiteDatabase db, String col) {
		try {
			db.beginTransaction();
			try {
				db.execSQL(
						"ALTER TABLE favorites ADD COLUMN " + col
								+ " INTEGER NOT NULL DEFAULT 0;");
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (SQLException ex) {
			Log.e("Launcher.LauncherProvider", ex.getMessage(), ex);
		}
	}

	/**
	 * Pre-increments the counter and returns the new value. Example: maxItemId 7 stores and
	 * returns 8. While the counter is negative it reports an error and returns 0 without changing
	 * the counter.
	 */
	public final long nextItemId() {
		if (this.maxItemId < 0) {
			BindingErrors.report("Error: max item id was not initialized");
			return 0;
		}
		return ++this.maxItemId;
	}

	/**
	 * Inserts a row of itemType 5 whose spans and appWidgetId come straight from the XML
	 * attributes, with 0 when absent. No id is allocated from the widget host. False is returned
	 * only when a RuntimeException is thrown; the result of insertWithId is not checked.
	 */
	public final boolean addKkWidgetItem(SQLiteDatabase db, ContentValues values, TypedArray a) {
		final int spanX = a.getInt(R.styleable.Favorite_spanX, 0);
		final int spanY = a.getInt(R.styleable.Favorite_spanY, 0);
		final int widgetId = a.getInt(R.styleable.Favorite_widgetid, 0);
		try {
			values.put("itemType", 5);
			values.put("spanX", spanX);
			values.put("spanY", spanY);
			values.put("appWidgetId", widgetId);
			values.put("_id", nextItemId());
			LauncherProvider.insertWithId(db, LauncherProvider.TABLE_FAVORITES, values);
		} catch (RuntimeException ex) {
			Log.e("Launcher.LauncherProvider", "Problem allocating appWidgetId", ex);
			return false;
		}
		return true;
	}

	/**
	 * Looks for the global search activity and picks the first installed widget provider from the
	 * same package, then binds it as a 4 by 1 widget. When no provider matches, cn stays null:
	 * bindWidget then throws inside its try at cn.flattenToString, frees the widget id it just
	 * allocated and returns false.
	 */
	public final boolean addSearchItem(SQLiteDatabase db, ContentValues values) {
		final Context context = this.context;
		SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
		ComponentName cn = null;
		ComponentName searchComponent = null;
		try {
			searchComponent = searchManager.getGlobalSearchActivity();
		} catch (Exception ex) {
			// Something went wrong in the search service.
		} catch (Error er) {
			// Just to be paranoid, catch Error
		}
		if (searchComponent != null) {
			String packageName = searchComponent.getPackageName();
			AppWidgetManager searchWidgetMgr = AppWidgetManager.getInstance(context);

			List<AppWidgetProviderInfo> widgets = searchWidgetMgr.getInstalledProviders();
			if (widgets != null) {
				for (int i = 0, size = widgets.size(); i < size; ++i) {
					ComponentName provider = widgets.get(i).provider;
					if (provider != null && provider.getPackageName().equals(packageName)) {
						cn = provider;
						break;
					}
				}
			}
		}
		// Spans 4 by 1 and no extras, so bindWidget sends no configure broadcast.
		return bindWidget(db, values, cn, 4, 1, null);
	}

	/**
	 * Returns the new folder's id, or -1 when the insert reports no row. An id is taken from the
	 * counter even when the insert fails.
	 */
	public final long addFolder(SQLiteDatabase db, ContentValues values) {
		values.put("itemType", 2);
		long id = nextItemId();
		values.put("_id", id);
		if (LauncherProvider.insertWithId(db, LauncherProvider.TABLE_FAVORITES, values) <= 0) {
			return -1;
		}
		return id;
	}

	/**
	 * Records a dock default only for rows in container -101, the container that addShortcut also
	 * treats as the dock. The stored value is "package;class;" of the resolved component. Only the
	 * five listed package names write anything; other packages are ignored. The container is
	 * parsed from its string form, so a missing container ("null") throws NumberFormatException to
	 * the caller.
	 */
	public final void saveMissedDockDefault(ContentValues values, String pkgName, ComponentName cp) {
		if (Integer.parseInt(values.get("container") + "") == -101) {
			final Context context = this.context;
			if (pkgName.equals("com.android.dialer")) {
				String value = cp.getPackageName() + ";" + cp.getClassName() + ";";
				LauncherUtils.setMissedCallCountDockDefault(context, value);
			} else if (pkgName.equals("com.android.mms")) {
				String value = cp.getPackageName() + ";" + cp.getClassName() + ";";
				LauncherUtils.setUnreadSmsCountDockDefault(context, value);
			} else if (pkgName.equals("com.android.contacts")) {
				String value = cp.getPackageName() + ";" + cp.getClassName() + ";";
				PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
						"pref_more_missed_contact_dock_default", value);
			} else if (pkgName.equals("com.android.browser")) {
				String value = cp.getPackageName() + ";" + cp.getClassName() + ";";
				PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
						"pref_more_missed_browser_dock_default", value);
			} else if (pkgName.equals("com.android.camera")) {
				String value = cp.getPackageName() + ";" + cp.getClassName() + ";";
				PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
						"pref_more_missed_camera_dock_default", value);
			}
		}
	}

	/**
	 * Finds an activity to stand in for a dock app that is not installed under the given package
	 * name. Each known package has an ordered candidate list, and the first candidate found,
	 * directly or under its package's canonical name, wins. Otherwise a generic intent is used. A
	 * preference is written right away when the intent names an explicit component. Otherwise
	 * updateType remembers which preference to fill once the final resolution below finds an
	 * activity. Packages not listed leave intent null, and the method returns null.
	 */
	public final ActivityInfo resolveDockActivity(PackageManager packageManager, String pkgName) {
		final Context context = this.context;
		// -1 means no deferred preference write; 0 to 4 select a case in the switch at the end of
		// the method.
		int updateType = -1;
		Intent intent = null;
		if (pkgName.equals("com.android.dialer")) {
			ComponentName[] name = new ComponentName[] {
					new ComponentName("com.android.contacts",
							"com.android.contacts.activities.TwelveKeyDialer"),
					new ComponentName("com.android.contacts",
							"com.android.contacts.activities.DialtactsActivity"),
					new ComponentName("com.android.contacts",
							"com.android.contacts.DialtactsActivity"),
					new ComponentName("com.yulong.android.contacts.dial",
							"com.yulong.android.contacts.dial.DialActivity"), };

			ActivityInfo calorie = null;
			boolean validPackage = false;
			// The loop stops at the first candidate that resolves, so list order is priority
			// order. A candidate whose package name is unknown both directly and in canonical form
			// is skipped by the continue.
			for (int j = 0; j < name.length; j++) {
				try {
					calorie = packageManager.getActivityInfo(name[j], 0);
				} catch (PackageManager.NameNotFoundException e) {
					try {
						String packageName = packageManager
								.currentToCanonicalPackageNames(new String[] { name[j].getPackageName() })[0];
						String className = name[j].getClassName();
						calorie = packageManager.getActivityInfo(new ComponentName(packageName, className), 0);
					} catch (PackageManager.NameNotFoundException ex) {
						continue;
					}
				}
				validPackage = true;
				break;
			}

			// ACTION_CALL_BUTTON carries no component, so unless a candidate was found the
			// missed-call preference is deferred through updateType 0.
			intent = new Intent();
			intent.setAction(Intent.ACTION_CALL_BUTTON);

			if (validPackage && calorie != null) {
				intent = LauncherUtils2.createLauncherIntent(calorie.packageName, calorie.name);
			}

			ComponentName userColl = intent.getComponent();
			if (userColl != null) {
				String value = userColl.getPackageName() + ";" + userColl.getClassName() + ";";
				LauncherUtils.setMissedCallCountDockDefault(context, value);
			} else {
				updateType = 0;
			}
		} else if (pkgName.equals("com.android.contacts")) {
			// This implicit VIEW intent on the people URI never has a component, so this branch
			// always sets updateType 1 and the final resolution decides the activity.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Contacts.People.CONTENT_URI);

			ComponentName userColl = intent.getComponent();
			if (userColl != null) {
				String value = userColl.getPackageName() + ";" + userColl.getClassName() + ";";
				PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
						"pref_more_missed_contact_dock_default", value);
			} else {
				updateType = 1;
			}
		} else if (pkgName.equals("com.android.mms")) {
			ComponentName[] name = new ComponentName[] {
					new ComponentName("com.android.mms", "com.android.mms.ui.ConversationList"),
					new ComponentName("com.android.mms",
							"om.yulong.android.mms.ui.MmsMainListFormActivity"),
					new ComponentName("com.google.android.talk",
							"com.google.android.talk.SigningInActivity"),
					new ComponentName("com.android.contacts",
							"com.android.mms.ui.ConversationList"), };

			ActivityInfo calorie = null;
			boolean validPackage = false;
			for (int j = 0; j < name.length; j++) {
				try {
					calorie = packageManager.getActivityInfo(name[j], 0);
				} catch (PackageManager.NameNotFoundException e) {
					try {
						String packageName = packageManager
								.currentToCanonicalPackageNames(new String[] { name[j].getPackageName() })[0];
						String className = name[j].getClassName();
						calorie = packageManager.getActivityInfo(new ComponentName(packageName, className), 0);
					} catch (PackageManager.NameNotFoundException ex) {
						continue;
					}

				}
				validPackage = true;
				break;
			}
			Intent viewIntent = new Intent(Intent.ACTION_VIEW);
			viewIntent.setType("vnd.android-dir/mms-sms");

			// With no candidate, the default handler of the messaging-app category is used. When
			// the preferred resolution is not among the matching activities, the only system app
			// among them is taken instead, and that package's launch intent becomes the fallback.
			if (!validPackage) {
				Intent tmpIntent = null;
				try {
					tmpIntent = Intent.parseUri(
							"#Intent;action=android.intent.action.MAIN;category=android.intent.category.APP_MESSAGING;end",
							0);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
				ResolveInfo resolvedActivity = packageManager.resolveActivity(tmpIntent,
						PackageManager.MATCH_DEFAULT_ONLY);
				List<ResolveInfo> intentActivities = packageManager.queryIntentActivities(tmpIntent,
						PackageManager.MATCH_DEFAULT_ONLY);
				if (isAbsentFrom(resolvedActivity, intentActivities)) {
					ResolveInfo information = findSoleSystemResolveInfo(packageManager, intentActivities);
					if (information != null) {
						resolvedActivity = information;
					}
				}
				viewIntent = packageManager.getLaunchIntentForPackage(resolvedActivity.activityInfo.packageName);
				if (viewIntent != null) {
					viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				}
			}
			// A candidate wins over the fallback. The plain VIEW intent with the mms-sms type has
			// no component, so that case defers to updateType 2.
			if (validPackage && calorie != null) {
				intent = LauncherUtils2.createLauncherIntent(calorie.packageName, calorie.name);
			} else {
				intent = viewIntent;
			}
			ComponentName userColl = intent.getComponent();
			if (userColl != null) {
				String userCollSms = userColl.getPackageName() + ";" + userColl.getClassName() + ";";
				LauncherUtils.setUnreadSmsCountDockDefault(context, userCollSms);
			} else {
				updateType = 2;
			}
		} else if (pkgName.equals("com.android.browser")) {
			ComponentName[] name = new ComponentName[] {
					new ComponentName("com.android.browser",
							"com.android.browser.BrowserActivity"),
					new ComponentName("com.sec.android.app.sbrowser",
							"com.sec.android.app.sbrowser.SBrowserMainActivity"),
					new ComponentName("com.google.android.browser",
							"com.android.browser.BrowserActivity"),
					new ComponentName("com.android.browser",
							"com.android.browser.BrowserActivityWithLauncher"),
					new ComponentName("me.android.browser",
							"me.android.browser.BrowserActivity"),
					new ComponentName("com.asus.browser",
							"com.android.browser.BrowserActivity"),
					new ComponentName("com.lenovo.browser",
							"com.lenovo.browser.BrowserActivity"),
					new ComponentName("cn.miren.browser",
							"cn.miren.browser.ui.BrowserActivity"),
					new ComponentName("com.ios.browser",
							"com.ios.browser.activities.BrowserActivity"),
					new ComponentName("com.android.browser",
							"com.opera.android.OupengStartActivity"),
					new ComponentName("com.htc.sense.browser",
							"com.htc.sense.browser.BrowserActivity"),
					new ComponentName("com.lenovo.FileBrowser",
							"com.lenovo.FileBrowser.FileBrowserActivity"),

					new ComponentName("com.sec.android.app.sbrowser",
							"com.sec.android.app.sbrowser.SBrowserMainActivity"),
					new ComponentName("com.google.android.browser",
							"com.android.browser.BrowserActivity"),
					new ComponentName("com.google.android.browser",
							"com.android.browser.BrowserActivity"),
					new ComponentName("de.sampledev.aospinstaller",
							"de.sampledev.aospinstaller.AOSPBrowserInstaller"),
					new ComponentName("com.sec.android.app.sbrowser",
							"com.sec.android.app.sbrowser.SBrowserMainActivity"), };

			ActivityInfo calorie = null;
			boolean calorieAvailable = false;
			for (int j = 0; j < name.length; j++) {
				try {
					calorie = packageManager.getActivityInfo(name[j], 0);
				} catch (PackageManager.NameNotFoundException e) {
					try {
						String packageName = packageManager
								.currentToCanonicalPackageNames(new String[] { name[j].getPackageName() })[0];
						String className = name[j].getClassName();
						calorie = packageManager.getActivityInfo(new ComponentName(packageName, className), 0);
					} catch (PackageManager.NameNotFoundException ex) {
						continue;
					}
				}
				calorieAvailable = true;
				break;
			}

			intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setDataAndType(Uri.parse("http://"), null);

			if (calorieAvailable && calorie != null) {
				intent = LauncherUtils2.createLauncherIntent(calorie.packageName, calorie.name);
			}
			ComponentName userColl = intent.getComponent();
			if (userColl != null) {
				String userCollSms = userColl.getPackageName() + ";" + userColl.getClassName() + ";";
				PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
						"pref_more_missed_browser_dock_default", userCollSms);
			} else {
				updateType = 3;
			}
		} else if (pkgName.equals("com.android.camera")) {
			// The camera preference is written only when getCameraIntent returns an explicit
			// component. updateType stays -1, so nothing is deferred for this package here.
			intent = LauncherUtils2.getCameraIntent(packageManager);

			if (intent != null) {
				ComponentName userColl = intent.getComponent();
				if (userColl != null) {
					String userCollSms = userColl.getPackageName() + ";" + userColl.getClassName() + ";";
					PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
							"pref_more_missed_camera_dock_default", userCollSms);
				}
			}
		} else if (pkgName.equals("com.android.gallery3d")) {
			ComponentName[] name = new ComponentName[] {
					new ComponentName("com.threestar.gallery",
							"com.android.gallery.lock.LockScreenActivity"),
					new ComponentName("com.android.gallery",
							"com.android.camera.GalleryPicker"),
					new ComponentName("com.android.gallery",
							"com.android.camera.LauncherVideo"),
					new ComponentName("com.android.gallery",
							"com.android.gallery.ui.MainActivity"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.AlbumPicker"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.CropImage"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.DialogPicker"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.Gallery"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.LicensesActivity"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.MovieActivity"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.SlideshowDream"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.UsbDeviceActivity"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.Wallpaper"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.photoeditor.PhotoEditor"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.settings.Gallery"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.settings.GallerySettings"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.settings.MovieActivity"),
					new ComponentName("com.android.sec.gallery3d",
							"com.android.sec.gallery3d.app.Gallery"),
					new ComponentName("com.cooliris.media",
							"com.cooliris.media.Gallery"),
					new ComponentName("com.flikie.wallpapers.gallery",
							"com.flikie.wallpapers.gallery.Gallery"),
					new ComponentName("com.flikie.wallpapers.gallery",
							"com.flikie.wallpapers.gallery2.Gallery"),
					new ComponentName("com.gallery", "com.gallery.GalleryMain"),
					new ComponentName("com.google.android.gallery3d",
							"com.android.gallery3d.app.Gallery"),
					new ComponentName("com.google.android.gallery3d",
							"com.cooliris.media.Gallery"),
					new ComponentName("com.google.gallery3d",
							"com.google.gallery3d.app.Gallery"),
					new ComponentName("com.htc.album",
							"com.htc.album.AlbumMain.ActivityMainCarousel"),
					new ComponentName("com.htc.album",
							"com.htc.album.AlbumMain.AlbumTabSwitchActivity"),
					new ComponentName("com.htc.album",
							"com.htc.album.TabPluginDevice.ActivityAllVideos"),
					new ComponentName("com.laac.galleryLauncher",
							"com.laac.galleryLauncher.LauncherActivity"),
					new ComponentName("com.motorola.blurgallery",
							"com.motorola.cgallery.Dashboard"),
					new ComponentName("com.motorola.gallery",
							"com.motorola.gallery.TopScreeny"),
					new ComponentName("com.sonyericsson.gallery",
							"com.sonyericsson.gallery.Gallery"),
					new ComponentName("com.tml.media",
							"com.tml.media.Gallery"),
					new ComponentName("com.tml.media3",
							"com.tml.media3.Gallery"),
					new ComponentName("com.android.gallery3d",
							"com.android.gallery3d.app.AlbumpPicker"),
					new ComponentName("com.miui.gallery",
							"com.miui.gallery.activity.HomePageActivity"),
					new ComponentName("com.vivo.gallery",
							"com.android.gallery3d.vivo.GalleryTabActivity") };

			ActivityInfo calorie = null;
			boolean calorieAvailable = false;
			for (int j = 0; j < name.length; j++) {
				try {
					calorie = packageManager.getActivityInfo(name[j], 0);
				} catch (PackageManager.NameNotFoundException e) {
					try {
						String packageName = packageManager
								.currentToCanonicalPackageNames(new String[] { name[j].getPackageName() })[0];
						String className = name[j].getClassName();
						calorie = packageManager.getActivityInfo(new ComponentName(packageName, className), 0);
					} catch (PackageManager.NameNotFoundException ex) {
						continue;
					}
				}
				calorieAvailable = true;
				break;
			}

			// Gallery writes no preference in any case. Without a candidate, the launcher falls
			// back to the generic app-gallery category intent.
			if (!calorieAvailable) {
				intent = new Intent(Intent.ACTION_MAIN);

				intent.addCategory(Intent.CATEGORY_APP_GALLERY);
			} else if (calorie != null) {
				intent = LauncherUtils2.createLauncherIntent(calorie.packageName, calorie.name);
			}
		} else if (pkgName.equals("com.google.android.gm")) {
			ComponentName[] name = new ComponentName[] {
					new ComponentName("com.android.email",
							"com.android.email.activity.Welcome"),
					new ComponentName("com.google.android.email",
							"com.android.email.activity.Welcome"),
					new ComponentName("com.htc.android.mail",
							"com.htc.android.mail.MailListTab"),
					new ComponentName("com.lge.email",
							"com.lge.email.activity.ActEmailStarter"),
					new ComponentName("com.lge.email",
							"com.lge.email.activity.AccountList"),
					new ComponentName("com.lge.email",
							"com.lge.email.activity.ActMain"),
					new ComponentName("com.htc.android.mail",
							"com.htc.android.mail.MultipleActivitiesMain"),
					new ComponentName("com.motorola.blur.email",
							"com.motorola.blur.email.mailbox.ViewFolderActivity"),
					new ComponentName("com.motorola.blur.email",
							"com.motorola.blur.email.mailbox.MailListActivity"),
					new ComponentName("com.motorola.motoemail",
							"com.android.email.activity.Welcome"),
					new ComponentName("com.sonyericsson.email",
							"com.sonyericsson.email.ui.Main") };

			ActivityInfo calorie = null;
			boolean calorieAvailable = false;
			for (int j = 0; j < name.length; j++) {
				try {
					calorie = packageManager.getActivityInfo(name[j], 0);
				} catch (PackageManager.NameNotFoundException e) {
					try {
						String packageName = packageManager
								.currentToCanonicalPackageNames(new String[] { name[j].getPackageName() })[0];
						String className = name[j].getClassName();
						calorie = packageManager.getActivityInfo(new ComponentName(packageName, className), 0);
					} catch (PackageManager.NameNotFoundException ex) {
						continue;
					}
				}
				calorieAvailable = true;
				break;
			}

			// When no mail candidate resolves, intent stays null, the final resolution is skipped
			// and null is returned.
			if (calorieAvailable && calorie != null) {
				intent = LauncherUtils2.createLauncherIntent(calorie.packageName, calorie.name);
			}
		}

		ActivityInfo activity = null;
		// For contacts, if no activity resolves or the resolved one equals the stored contact dock
		// default, the intent is replaced by the camera intent and the camera preference is
		// chosen. Example: stored "p;c;" and resolved "p;c;" give the camera.
		if (pkgName.equals("com.android.contacts")) {
			ResolveInfo preferredResolveInfo = null;
			String resolveInfo = "";
			try {
				preferredResolveInfo = packageManager.resolveActivity(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
				// Get a list of all activities which can handle VIEW action
				// with our data.
				List<ResolveInfo> intentActivities = packageManager.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);

				// When resolveActivity returns null and the list is not empty, isAbsentFrom
				// throws. The catch leaves resolveInfo empty, which also leads to the camera
				// switch below.
				if (isAbsentFrom(preferredResolveInfo, intentActivities)) {
					preferredResolveInfo = findSoleSystemResolveInfo(packageManager, intentActivities);
					if (preferredResolveInfo == null) {
						preferredResolveInfo = null;
					}
				}

				if (preferredResolveInfo != null) {
					activity = preferredResolveInfo.activityInfo;
				} else {
					activity = null;
				}
				if (activity != null) {
					resolveInfo = activity.packageName + ";" + activity.name + ";";
				}
			} catch (Exception ex) {
			}
			String contact = LauncherUtils.getContactDockDefault(context);

			if (TextUtils.isEmpty(resolveInfo) || TextUtils.equals(contact, resolveInfo)) {
				intent = LauncherUtils2.getCameraIntent(packageManager);
				updateType = 4;
			}
		}

		// Final resolution: the system's preferred handler is kept only if it is among the
		// default-category matches, and otherwise the only system app among them is used. The
		// switch then performs the write deferred by updateType, and only when an activity was
		// found.
		if (intent != null) {
			ResolveInfo preferredResolveInfo = packageManager.resolveActivity(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			List<ResolveInfo> intentActivites = packageManager.queryIntentActivities(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			if (preferredResolveInfo == null || isAbsentFrom(preferredResolveInfo, intentActivites)) {
				preferredResolveInfo = findSoleSystemResolveInfo(packageManager, intentActivites);
				if (preferredResolveInfo == null) {
					preferredResolveInfo = null;
				}
			}
			if (preferredResolveInfo != null) {
				activity = preferredResolveInfo.activityInfo;
			}

			String userCollSms = null;
			// A null activity maps to -1, so no deferred preference is written without an activity
			// to store.
			switch (activity != null ? updateType : -1) {
			case 0:
				userCollSms = activity.packageName + ";" + activity.name + ";";
				LauncherUtils.setMissedCallCountDockDefault(context, userCollSms);
				break;
			case 1:
				userCollSms = activity.packageName + ";" + activity.name + ";";
				PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
						"pref_more_missed_contact_dock_default", userCollSms);
				break;
			case 2:
				userCollSms = activity.packageName + ";" + activity.name + ";";
				LauncherUtils.setUnreadSmsCountDockDefault(context, userCollSms);
				break;
			case 3:
				userCollSms = activity.packageName + ";" + activity.name + ";";
				PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
						"pref_more_missed_browser_dock_default", userCollSms);
				break;
			case 4:
				userCollSms = activity.packageName + ";" + activity.name + ";";
				PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
						"pref_more_missed_camera_dock_default", userCollSms);
				break;
			case -1:
			default:
				break;
			}
		}

		// May be null; addFavorite then fails while building its component, and its catch handles
		// that.
		return activity;

	}

	/** Returns the only system app in the list, or null if there is none or more than one. */
	public static ResolveInfo findSoleSystemResolveInfo(PackageManager packageManager, List<ResolveInfo> list) {
		int size = list.size();
		ResolveInfo result = null;
		for (int i = 0; i < size; i++) {
			try {
				ApplicationInfo appInfo = packageManager.getApplicationInfo(list.get(i).activityInfo.packageName, 0);
				if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					if (result != null) {
						return null;
					}
					result = list.get(i);
				}
			} catch (PackageManager.NameNotFoundException e) {
				return null;
			}
		}
		return result;
	}

	/** Returns true when no entry of the list has the same activity as the given one. */
	public static boolean isAbsentFrom(ResolveInfo info, List<ResolveInfo> list) {
		for (int i = 0; i < list.size(); i++) {
			ResolveInfo other = list.get(i);
			if (other.activityInfo.name.equals(info.activityInfo.name)
					&& other.activityInfo.packageName.equals(info.activityInfo.packageName)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Inserts a shortcut row of itemType 1 with a resource icon, iconType 0. The intent URI is the
	 * app's own package name followed by the XML uri attribute. Returns the new id, or -1 when the
	 * URI does not parse, when the icon or title resource is missing, or when the insert fails.
	 */
	public final long addShortcut(SQLiteDatabase db, ContentValues values, TypedArray a) {
		final Context context = this.context;
		final Resources r = context.getResources();
		final int iconResId = a.getResourceId(R.styleable.Favorite_icon_favorite, 0);
		final int titleResId = a.getResourceId(R.styleable.Favorite_title_favorite, 0);
		Intent intent;
		try {
			intent = Intent.parseUri(context.getPackageName() + a.getString(R.styleable.Favorite_uri), 0);
			// Checked before nextItemId, so a rejected shortcut uses up no id.
			if (iconResId == 0 || titleResId == 0) {
				return -1;
			}
		} catch (URISyntaxException e) {
			return -1;
		}

		long id = this.nextItemId();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		values.put("intent", intent.toUri(0));
		values.put("title", r.getString(titleResId));
		values.put("itemType", 1);
		values.put("spanX", 1);
		values.put("spanY", 1);
		values.put("iconType", 0);
		values.put("iconPackage", context.getPackageName());
		values.put("iconResource", r.getResourceName(iconResId));
		values.put("_id", id);

		// When the dock drawer is on, the all-apps shortcut in the dock gets its cellX from the
		// user's position preference, which overrides the loader's cellX. getAsInteger narrows the
		// Long container that the loaders store, so the comparison with -101 works.
		if (LauncherUtils.isDockDrawerEnabled(context) && Launcher.isAllAppsIntent(intent)
				&& values.getAsInteger("container") == -101) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			String position = prefs.getString("pref_app_drawer_icon_position", "1");
			int dockNum = LauncherUtils.getDockIconCount(context);
			// Example with 5 dock icons: "1" gives cell 2 (the middle), "0" gives 0, and "2" gives
			// 4 (the last). Any other number keeps the middle.
			int iconCell = dockNum / 2;
			switch (Integer.parseInt(position)) {
			case 1:
				iconCell = dockNum / 2;
				break;
			case 0:
				iconCell = 0;
				break;
			case 2:
				iconCell = dockNum - 1;
				break;
			}
			values.put("cellX", iconCell);

		}

		if (LauncherProvider.insertWithId(db, LauncherProvider.TABLE_FAVORITES, values) < 0) {
			return -1;
		}

		return id;
	}

	/**
	 * Reads a widget tag and its nested extra tags, then binds the widget through bindWidget. Both
	 * packageName and className are required. A provider that cannot be found directly or under
	 * its canonical package name gives false without touching the database. Spans default to 0
	 * here, unlike the loaders' default of 1.
	 */
	public final boolean addAppWidget(XmlResourceParser parser, AttributeSet attrs,

			SQLiteDatabase db, ContentValues values, TypedArray career, PackageManager packageManager) throws IOException, XmlPullParserException {

		String packageName = career.getString(R.styleable.Favorite_packageName);
		String className = career.getString(R.styleable.Favorite_className);

		if (packageName == null || className == null) {
			return false;
		}

		boolean hasPackage = true;
		ComponentName cn = new ComponentName(packageName, className);
		try {
			packageManager.getReceiverInfo(cn, 0);
		} catch (Exception e) {
			String[] packages = packageManager.currentToCanonicalPackageNames(
					new String[] { packageName });
			cn = new ComponentName(packages[0], className);
			try {
				packageManager.getReceiverInfo(cn, 0);
			} catch (Exception e1) {
				hasPackage = false;
			}
		}

		if (hasPackage) {
			final int spanX = career.getInt(R.styleable.Favorite_spanX, 0);
			final int spanY = career.getInt(R.styleable.Favorite_spanY, 0);

			Bundle extras = new Bundle();

			// Consumes every child up to this tag's own END_TAG, so the caller's parser resumes
			// after the widget element.
			int widgetDepth = parser.getDepth();
			int type;
			while ((type = parser.next()) != XmlPullParser.END_TAG ||
					parser.getDepth() > widgetDepth) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}

				// attrs wraps the same parser, so this reads the attributes of the child tag the
				// parser is on now.
				TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.Extra);
				if ("extra".equals(parser.getName())) {
					String key = ar.getString(R.styleable.Extra_key);
					String value = ar.getString(R.styleable.Extra_value);
					if (key != null && value != null) {
						extras.putString(key, value);
					} else {
						BindingErrors.report("Widget extras must have a key and value");
						return false;
					}
					ar.recycle();
				} else {
					BindingErrors.report("Widgets can contain only extras");
					return false;
				}
			}

			return bindWidget(db, values, cn, spanX, spanY, extras);
		}

		return false;
	}

	/**
	 * Allocates a widget id, inserts a row of itemType 4 and binds the provider if the system
	 * allows it. Returns true once insertWithId has returned, whatever its result. A
	 * RuntimeException thrown before that frees the allocated id. One thrown after it, from
	 * binding or broadcasting, keeps the row and still returns true.
	 */
	public final boolean bindWidget(SQLiteDatabase db, ContentValues values,
			ComponentName cn, int spanX, int spanY, Bundle options) {
		final Context context = this.context;
		final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

		boolean allocatedAppWidgets = false;
		int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
		try {
			appWidgetId = this.appWidgetHost.allocateAppWidgetId();

			values.put("itemType", 4);
			values.put("spanX", spanX);
			values.put("spanY", spanY);
			values.put("appWidgetId", appWidgetId);
			values.put("appWidgetProvider", cn.flattenToString());
			values.put("_id", nextItemId());
			LauncherProvider.insertWithId(db, LauncherProvider.TABLE_FAVORITES, values);
			allocatedAppWidgets = true;

			// The boolean result of bindAppWidgetIdIfAllowed is ignored, so a row can exist for an
			// id that was never bound.
			widgetManager.bindAppWidgetIdIfAllowed(appWidgetId, cn);
			// The configure broadcast goes out only when XML extras exist. It carries them along
			// with the new widget id to the provider component.
			if (options != null && !options.isEmpty()) {
				Intent intent = new Intent("com.android.launcher.action.APPWIDGET_DEFAULT_WORKSPACE_CONFIGURE");
				intent.setComponent(cn);
				intent.putExtras(options);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				// setPackage limits delivery to receivers in that one package, in addition to the
				// explicit component.
				intent.setPackage("launcher.super.p.launcher");
				context.sendBroadcast(intent);
			}
		} catch (RuntimeException ex) {
			Log.e("Launcher.LauncherProvider", "Problem allocating appWidgetId", ex);
			if (!allocatedAppWidgets && appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.appWidgetHost.deleteAppWidgetId(appWidgetId);
			}
		}

		return allocatedAppWidgets;
	}

	/**
	 * Inserts an application row of itemType 0 for the XML package and class, trying the canonical
	 * package name next and then resolveDockActivity. For dialer, mms, camera and browser with
	 * nothing found, a shortcut row of itemType 1 with the launcher's own dock intent and icon is
	 * inserted instead. Returns the new id or -1. Every exception during resolution is swallowed,
	 * so failures show only as a null info.
	 */
	public final long addFavorite(SQLiteDatabase db, ContentValues values, TypedArray a,

			PackageManager packageManager, Intent intent) {
		final String packageName = a.getString(R.styleable.Favorite_packageName);
		final String className = a.getString(R.styleable.Favorite_className);
		ComponentName cn = null;
		ActivityInfo info = null;
		try {
			// A null packageName or className fails here or in getActivityInfo, and the outer
			// catch leaves info null.
			cn = new ComponentName(packageName, className);
			try {
				info = packageManager.getActivityInfo(cn, 0);
				this.saveMissedDockDefault(values, packageName, cn);
			} catch (PackageManager.NameNotFoundException e) {
				String[] packages = packageManager.currentToCanonicalPackageNames(
						new String[] { packageName });
				cn = new ComponentName(packages[0], className);
				try {
					info = packageManager.getActivityInfo(cn, 0);
					this.saveMissedDockDefault(values, packageName, cn);
				} catch (PackageManager.NameNotFoundException e1) {
					// Throws for a non-numeric container before the dock lookup.
					Integer.parseInt(values.get("container") + "");
					info = this.resolveDockActivity(packageManager, packageName);
					// A null result from resolveDockActivity throws here, and the outer catch then
					// leaves info null.
					cn = new ComponentName(info.packageName, info.name);
				}
			}
		} catch (Exception e) {
		}

		long id = -1;
		// Reached only with one of the four package names, so the switch below always matches a
		// case.
		if (info == null && (TextUtils.equals(packageName, "com.android.dialer") || TextUtils.equals(packageName, "com.android.mms") || TextUtils.equals(packageName, "com.android.camera")
				|| TextUtils.equals(packageName, "com.android.browser"))) {
			final Context context = this.context;
			switch (packageName) {
			case "com.android.dialer":
				values.put("intent", LauncherUtils.getDockIntentUri("dock_phone"));
				values.put("title",
						context.getResources().getString(R.string.dock_phone_title));
				values.put("iconResource",
						context.getResources().getResourceName(R.drawable.theme_round_phone));
				break;
			case "com.android.mms":
				values.put("intent", LauncherUtils.getDockIntentUri("dock_sms"));
				values.put("title", context.getResources().getString(R.string.dock_sms_title));
				values.put("iconResource",
						context.getResources().getResourceName(R.drawable.theme_round_sms));
				break;
			case "com.android.camera":
				values.put("intent", LauncherUtils.getDockIntentUri("dock_camera"));
				values.put("title",
						context.getResources().getString(R.string.dock_camera_title));
				values.put("iconResource",
						context.getResources().getResourceName(R.drawable.theme_round_camera));
				break;
			case "com.android.browser":
				values.put("intent", LauncherUtils.getDockIntentUri("dock_browser"));
				values.put("title",
						context.getResources().getString(R.string.dock_browser_title));
				values.put("iconResource",
						context.getResources().getResourceName(R.drawable.theme_round_browser));
				break;
			}
			try {
				values.put("iconPackage", context.getPackageName());
				values.put("iconType", 0);
				values.put("itemType", 1);
				values.put("spanX", 1);
				values.put("spanY", 1);
				id = this.nextItemId();
				values.put("_id", id);
				if (LauncherProvider.insertWithId(db, LauncherProvider.TABLE_FAVORITES, values) < 0) {
					return -1;
				}
			} catch (Exception e) {
			}
			return id;
		}

		if (info != null) {
			try {
				// The intent object is shared across calls by the loaders and changed here, but
				// toUri takes a snapshot right away, so earlier rows are not affected.
				intent.setComponent(cn);
				intent.setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK |
								Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				values.put("intent", intent.toUri(0));
				values.put("title", info.loadLabel(packageManager).toString());
				values.put("itemType", 0);
				values.put("spanX", 1);
				values.put("spanY", 1);
				id = this.nextItemId();
				values.put("_id", id);
				if (LauncherProvider.insertWithId(db, LauncherProvider.TABLE_FAVORITES, values) < 0) {
					return -1;
				}
			} catch (Exception e) {
			}
			return id;
		}
		return -1;
	}

	/**
	 * Drops and recreates both tables in one transaction. Any exception rolls back the drops, so
	 * the old tables survive. Changes onCreate makes outside SQLite, such as deleting the widget
	 * host and writing preferences, are not undone by that rollback.
	 */
	public final void recreateTables(SQLiteDatabase db) {
		db.beginTransaction();
		try {
			db.execSQL("DROP TABLE IF EXISTS " + LauncherProvider.TABLE_FAVORITES);
			db.execSQL("DROP TABLE IF EXISTS " + LauncherProvider.TABLE_WORKSPACE_SCREENS);

			onCreate(db);
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Moves the parser to the first start tag and requires it to be favorites. A document with no
	 * start tag, or any other root, throws XmlPullParserException.
	 */
	public static void requireFavoritesTag(XmlResourceParser parser) throws IOException, XmlPullParserException {
		int type;
		while ((type = parser.next()) != XmlPullParser.START_TAG &&
				type != XmlPullParser.END_DOCUMENT) {
			;
		}

		if (type != XmlPullParser.START_TAG) {
			throw new XmlPullParserException("No start tag found");
		}
		if (!parser.getName().equals("favorites")) {
			throw new XmlPullParserException("Unexpected start tag: found " + parser.getName() +
					", expected favorites");
		}
	}

	/**
	 * Parses a workspace XML resource and inserts one row per recognised tag. It returns how many
	 * top-level items were added, counting included files. Any parse error or RuntimeException
	 * ends the load quietly, and rows inserted so far are kept. The id counters are re-queried at
	 * the end.
	 */
	public final int loadDefaultWorkspace(SQLiteDatabase db, int workspaceResourceId) {
		int[] data = R.styleable.Favorite;
		final Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ContentValues values = new ContentValues();
		int organizerNumber = 0;
		final Context context = this.context;
		final PackageManager packageManager = context.getPackageManager();
		XmlResourceParser career = null;
		try {
			career = context.getResources().getXml(workspaceResourceId);
			AttributeSet set = Xml.asAttributeSet(career);
			DatabaseHelper.requireFavoritesTag(career);
			int previousDepth = career.getDepth();
			int type;
			// Stops at the END_TAG at the root's depth or at the end of the document. Deeper tags
			// that are not consumed by a folder or widget are visited here as if they were
			// top-level.
			while (((type = career.next()) != XmlPullParser.END_TAG ||
					career.getDepth() > previousDepth) && type != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				final String preferredName = career.getName();

				if ("include".equals(preferredName)) {
					TypedArray include = context.obtainStyledAttributes(set, R.styleable.Include);
					int resourceId = include.getResourceId(R.styleable.Include_workspace, 0);
					// Only direct self-inclusion is skipped; an include of the same resource id,
					// or of id 0, adds nothing.
					if (resourceId != 0 && resourceId != workspaceResourceId) {
						organizerNumber += this.loadDefaultWorkspace(db, resourceId);
						// Keeps the counter in step with rows inserted by the nested load before
						// this file inserts more.
						this.maxItemId = queryMaxId(db, LauncherProvider.TABLE_FAVORITES);
					} else {
						String.format("Skipping <include workspace=0x%08x>", resourceId);
					}
					include.recycle();
					continue;
				}

				TypedArray a = context.obtainStyledAttributes(set, data);
				// The container attribute is read as a string and parsed. A non-numeric value
				// throws NumberFormatException, which ends the whole load through the catch below.
				// Without the attribute the row goes to -100.
				final long container = a.hasValue(R.styleable.Favorite_container) ?
						Long.valueOf(a.getString(R.styleable.Favorite_container)) :
						-100L;
				final String screen = a.getString(R.styleable.Favorite_screen);
				final int x = a.getInt(R.styleable.Favorite_x, 0);
				final int y = a.getInt(R.styleable.Favorite_y, 0);
				final int spanX = a.getInt(R.styleable.Favorite_spanX, 1);
				final int spanY = a.getInt(R.styleable.Favorite_spanY, 1);
				// One ContentValues is reused for every tag, so it is cleared first to keep no
				// column from a previous tag.
				values.clear();
				values.put("container", container);
				values.put("cellY", y);

				// Rows loaded from the hotseat resource while dock options are on get options = 1.
				if (workspaceResourceId == R.xml.dw_table_hotseat
						&& LauncherUtils.isDockOptionsEnabled(context)) {
					final int anyPackageInstalledValue = 1;
					values.put("options", anyPackageInstalledValue);
				}

				// Set to true for allapps only so its cell can be chosen below. Every recognised
				// tag then overwrites it with its own insert result, and an unknown tag name
				// leaves it false.
				boolean added = "allapps".equals(preferredName);
				if (added) {
					// The all-apps entry starts in the middle dock cell. addShortcut may move it
					// again from the user's drawer-position preference.
					int dockNum = context.getResources().getInteger(R.integer.config_dock_num);
					int iconCell = dockNum / 2;

					values.put("screen", screen);
					values.put("cellX", iconCell);

				} else {

					values.put("screen", screen);
					values.put("cellX", x);
				}

				if ("favorite".equals(preferredName)) {
					long id = addFavorite(db, values, a, packageManager, intent);
					added = id >= 0;
				} else if ("search".equals(preferredName)) {
					added = addSearchItem(db, values);
				} else if ("appwidget".equals(preferredName)) {
					added = addAppWidget(career, set, db, values, a, packageManager);
				} else if ("kkwidget".equals(preferredName)) {
					added = addKkWidgetItem(db, values, a);
				} else if ("shortcut".equals(preferredName)) {
					long id = addShortcut(db, values, a);
					added = id < 0 ? false : true;
				} else if ("allapps".equals(preferredName)) {
					long id = addShortcut(db, values, a);
					added = id < 0 ? false : true;
				} else if ("folder".equals(preferredName)) {

					// -1 means no title attribute, and then the generic folder name is used.
					final int titleResId = a.getResourceId(R.styleable.Favorite_title_favorite, -1);
					String title;
					if (titleResId != -1) {
						title = context.getResources().getString(titleResId);
					} else {
						title = context.getResources().getString(R.string.folder_name);
					}

					values.put("title", title);
					values.put("spanX", spanX);
					values.put("spanY", spanY);
					long folderId = addFolder(db, values);
					added = folderId >= 0;
					String folder_cate = "";
					if (a.hasValue(R.styleable.Favorite_folder_cate)) {
						folder_cate = a.getString(R.styleable.Favorite_folder_cate);
					}
					// Toolbox folders have their contents stored through FolderInfo2, and they are
					// also exempt from the pruning of small folders below.
					if ("toolbox".equals(folder_cate)) {
						FolderInfo2.persistFolderContents(context, folderId);
					}

					ArrayList<Long> folderItems = new ArrayList<Long>();
					int fDepth = career.getDepth();

					// Reads the folder's children up to its own END_TAG. Each child becomes a row
					// whose container is the folder's id.
					while ((type = career.next()) != XmlPullParser.END_TAG || career.getDepth() > fDepth) {
						if (type != XmlPullParser.START_TAG) {
							continue;
						}
						final String folder_item_name = career.getName();

						TypedArray a2 = context.obtainStyledAttributes(set, data);

						values.clear();
						values.put("container", folderId);
						if (DispatchHolder.secondaryInstance == null) {
							DispatchHolder.secondaryInstance = new DispatchHolder(context);
						}

						// When the most-used folder is hidden, the whole load returns -1 at its
						// first child. The folder row already inserted stays, the remaining tags
						// are skipped, and so is the counter refresh at the end.
						if (DispatchHolder.secondaryInstance.hidesMostUsedFolder()
								&& TextUtils.equals(title,
										context.getResources().getString(R.string.mostuse_folder_title))) {
							return -1;
						}

						if ("favorite".equals(folder_item_name) && folderId >= 0) {
							long id = addFavorite(db, values, a2, packageManager, intent);
							if (id >= 0) {
								folderItems.add(id);
							}
						} else if ("shortcut".equals(folder_item_name) && folderId >= 0) {
							long id = addShortcut(db, values, a2);
							if (id >= 0) {
								folderItems.add(id);
							}
						} else {
							// Also reached for any child when the folder insert failed (folderId <
							// 0). The exception ends the whole load through the outer catch.
							throw new RuntimeException("Folders can contain only shortcuts");
						}
						a2.recycle();
					}
					final Resources resources = context.getResources();
					// The ids of the system folder and the most-used folder are published through
					// LauncherProvider statics, matched by their localised titles.
					if (TextUtils.equals(title, resources.getString(R.string.system_folder))) {
						LauncherProvider.defaultContainerId = folderId;

					} else if (TextUtils.equals(title, context.getResources().getString(R.string.mostuse_folder_title))) {
						LauncherProvider.firstScreenId = folderId;
						if (folderId > 0) {
							FolderInfo2.setMostUseFolder(context, folderId);
						}
					}

					// A folder left with fewer than two items is removed along with its single
					// item, which is deleted rather than moved out. Example: a folder whose XML
					// lists three apps, of which only one resolves, loses both rows and is not
					// counted. Game, toolbox, system and most-used folders are kept even when
					// empty.
					if (folderItems.size() < 2 && folderId >= 0
							&& !"game".equals(folder_cate) && !"toolbox".equals(folder_cate)

							&& !TextUtils.equals(title, context.getResources().getString(R.string.system_folder))
							&& !TextUtils.equals(title, context.getResources().getString(R.string.mostuse_folder_title))) {
						LauncherProvider.deleteId(folderId, db);
						added = false;
						if (folderItems.size() > 0) {
							LauncherProvider.deleteId(folderItems.get(0), db);
						}
					}
				}

				if (added) {
					organizerNumber++;

					try {
						// Only screens "1" and "2" are tracked. Each grid is indexed
						// [row][column], and spans past the edge are clipped. Example: x 1, y 0,
						// spanX 2, spanY 1 marks [0][1] and [0][2].
						if (TextUtils.equals(screen, "1")) {
							for (int i = x; i < x + spanX && i < LauncherProvider.occupiedCells[0].length; i++) {
								for (int j = y; j < (y + spanY) && j < LauncherProvider.occupiedCells.length; j++) {
									LauncherProvider.occupiedCells[j][i] = true;
								}
							}
						} else if (TextUtils.equals(screen, "2")) {
							for (int i = x; i < x + spanX && i < LauncherProvider.occupiedCellsBackup[0].length; i++) {
								for (int j = y; j < (y + spanY) && j < LauncherProvider.occupiedCellsBackup.length; j++) {
									LauncherProvider.occupiedCellsBackup[j][i] = true;
								}
							}
						}
					} catch (NumberFormatException e1) {
						e1.printStackTrace();
					}

				}
				a.recycle();
			}
		} catch (XmlPullParserException | IOException | RuntimeException e) {
		} finally {
			if (career != null) {
				career.close();
			}
		}
		// The final refresh makes later nextItemId calls continue after the highest id present,
		// including rows from nested includes.
		this.maxItemId = queryMaxId(db, LauncherProvider.TABLE_FAVORITES);
		this.maxScreenId = queryMaxId(db, LauncherProvider.TABLE_WORKSPACE_SCREENS);
		return organizerNumber;
	}

	/**
	 * Adds the items of a workspace XML whose leading version tag is newer than the
	 * stored one; stops as soon as the version is not newer.
	 */
	public static void loadWorkspaceUpdate(DatabaseHelper helper, SQLiteDatabase db, int workspaceResourceId) {
		int[] data = R.styleable.Favorite;
		final Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ContentValues values = new ContentValues();
		final Context context = helper.context;
		final PackageManager packageManager = context.getPackageManager();
		XmlResourceParser career = null;
		try {
			career = context.getResources().getXml(workspaceResourceId);
			AttributeSet set = Xml.asAttributeSet(career);
			DatabaseHelper.requireFavoritesTag(career);
			int previousDepth = career.getDepth();
			int type;
			while (((type = career.next()) != XmlPullParser.END_TAG ||
					career.getDepth() > previousDepth) && type != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				final String preferredName = career.getName();

				// The first attribute of the version tag is the file's version. Example: saved 1
				// and file 3 stores 3 and goes on; a later run of the same file finds 3 <= 3 and
				// returns. A missing or non-numeric version counts as 0 and also stops. Tags
				// before the version tag are inserted in any case.
				if ("version".equals(preferredName)) {
					int version;
					try {
						version = Integer.parseInt(career.getAttributeValue(0));
					} catch (Exception e) {
						version = 0;
					}
					SharedPreferences preferences = context.getSharedPreferences("com.sp.launcher.prefs",
							Context.MODE_PRIVATE);
					int savedVersion = preferences.getInt("key_new_kkapps_version", 1);
					if (version == 0 || version <= savedVersion) {
						return;
					}
					// The new version is stored before any item is inserted, so a load that aborts
					// later is not retried for the same version.
					preferences.edit().putInt("key_new_kkapps_version", version).commit();
					continue;
				}

				if ("include".equals(preferredName)) {
					TypedArray include = context.obtainStyledAttributes(set, R.styleable.Include);
					int resourceId = include.getResourceId(R.styleable.Include_workspace, 0);
					if (resourceId != 0 && resourceId != workspaceResourceId) {
						// Included resources go through loadDefaultWorkspace, so they are not
						// gated by a version tag of their own.
						helper.loadDefaultWorkspace(db, resourceId);
						helper.maxItemId = queryMaxId(db, LauncherProvider.TABLE_FAVORITES);
					} else {
						String.format("Skipping <include workspace=0x%08x>", resourceId);
					}
					include.recycle();
					continue;
				}

				TypedArray a = context.obtainStyledAttributes(set, data);
				final long container = a.hasValue(R.styleable.Favorite_container) ?
						Long.valueOf(a.getString(R.styleable.Favorite_container)) :
						-100L;
				final String screen = a.getString(R.styleable.Favorite_screen);
				// Cell positions stay strings here, null when absent. SQLite's INTEGER column
				// affinity stores numeric text as integers.
				final String x = a.getString(R.styleable.Favorite_x);
				final String y = a.getString(R.styleable.Favorite_y);
				final int spanX = a.getInt(R.styleable.Favorite_spanX, 1);
				final int spanY = a.getInt(R.styleable.Favorite_spanY, 1);
				values.clear();
				values.put("container", container);
				values.put("cellY", y);

				if ("allapps".equals(preferredName)) {
					int iconCell = context.getResources().getInteger(R.integer.config_dock_num) / 2;
					// Here screen is set to the same middle-dock index as cellX, unlike
					// loadDefaultWorkspace, which keeps the XML screen.
					values.put("screen", iconCell);
					values.put("cellX", iconCell);
				} else {
					values.put("screen", screen);
					values.put("cellX", x);
				}

				if ("favorite".equals(preferredName)) {
					helper.addFavorite(db, values, a, packageManager, intent);
				} else if ("search".equals(preferredName)) {
					helper.addSearchItem(db, values);
				} else if ("appwidget".equals(preferredName)) {
					helper.addAppWidget(career, set, db, values, a, packageManager);
				} else if ("kkwidget".equals(preferredName)) {
					helper.addKkWidgetItem(db, values, a);
				} else if ("shortcut".equals(preferredName)) {
					helper.addShortcut(db, values, a);
				} else if ("allapps".equals(preferredName)) {
					helper.addShortcut(db, values, a);
				} else if ("folder".equals(preferredName)) {
					final int titleResId = a.getResourceId(R.styleable.Favorite_title_favorite, -1);
					values.put("title", titleResId != -1 ? context.getResources().getString(titleResId)
							: context.getResources().getString(R.string.folder_name));
					values.put("spanX", spanX);
					values.put("spanY", spanY);
					long folderId = helper.addFolder(db, values);

					ArrayList<Long> folderItems = new ArrayList<Long>();
					int fDepth = career.getDepth();

					while ((type = career.next()) != XmlPullParser.END_TAG || career.getDepth() > fDepth) {
						if (type != XmlPullParser.START_TAG) {
							continue;
						}
						final String folder_item_name = career.getName();

						TypedArray a2 = context.obtainStyledAttributes(set, data);

						values.clear();
						values.put("container", folderId);

						if ("favorite".equals(folder_item_name) && folderId >= 0) {
							long id = helper.addFavorite(db, values, a2, packageManager, intent);
							if (id >= 0) {
								folderItems.add(id);
							}
						} else if ("shortcut".equals(folder_item_name) && folderId >= 0) {
							long id = helper.addShortcut(db, values, a2);
							if (id >= 0) {
								folderItems.add(id);
							}
						} else {
							throw new RuntimeException("Folders can contain only shortcuts");
						}
						a2.recycle();
					}

					// Folders with fewer than two surviving items are always removed here, along
					// with their single item, with no exemption by category or title.
					if (folderItems.size() < 2 && folderId >= 0) {
						LauncherProvider.deleteId(folderId, db);
						if (folderItems.size() > 0) {
							LauncherProvider.deleteId(folderItems.get(0), db);
						}
					}
				}
				a.recycle();
			}
		} catch (XmlPullParserException | IOException | RuntimeException e) {
		} finally {
			if (career != null) {
				career.close();
			}
		}
	}
}
