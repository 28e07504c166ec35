package com.sp.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.FavoritesContract;

/** The home-screen tests' common set-up: one installed app, an in-memory favorites table, idling. */
public final class HomeScreenFixture {
    public static final String APP = "com.example.notes";
    public static final ArrayList<ContentValues> updates = new ArrayList<>();
    public static final ArrayList<Uri> deleted = new ArrayList<>();

    /** The favorites table, in memory: inserts, the largest id, and the updates and deletes it was asked for. */
    public static class Favorites extends ContentProvider {
        private final ArrayList<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted.add(uri);
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            updates.add(values);
            return 1;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            long max = 0;
            for (ContentValues row : rows) max = Math.max(max, row.getAsLong("_id"));
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{"_id"});
            if (projection != null) cursor.addRow(new Object[]{max});
            return cursor;
        }
    }

    private HomeScreenFixture() {
    }

    /** Installs APP with a launcher activity and registers the in-memory favorites table. */
    public static void setUp() {
        updates.clear();
        deleted.clear();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(APP, APP + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = APP;
        pm.installPackage(info);
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        Robolectric.buildContentProvider(Favorites.class).create(FavoritesContract.AUTHORITY);
    }

    /** Lets the model's worker thread and the main looper run until both are done. */
    public static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(LauncherModel.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** APP's icon on the home screen, or null. */
    public static View findIcon(Launcher launcher) {
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof WorkspaceItemInfo && APP.equals(((ItemInfo) v.getTag()).getTargetPackage())) {
                return v;
            }
        }
        return null;
    }
}
