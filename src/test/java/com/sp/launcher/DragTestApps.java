package com.sp.launcher;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import unnamed.FavoritesContract;

/** The drag, folder and menu tests' set-up: an app with its icon on the home, and the rows of the real favorites table. */
public final class DragTestApps {
    /** Apps to install once the home runs, and the application they are for. */
    private static final ArrayList<String> pending = new ArrayList<>();
    private static Application pendingFor;

    private DragTestApps() {
    }

    /**
     * Installs pkg with a launcher activity pkg.Main while the home runs (at the next
     * HomeScreenFixture.idle() with a launcher started), so its icon lands on the home: a new home
     * holds the provider's default layout, and apps installed before it are in the drawer only.
     */
    public static void install(String pkg) {
        if (pendingFor != RuntimeEnvironment.getApplication()) pending.clear();
        pendingFor = RuntimeEnvironment.getApplication();
        pending.add(pkg);
        installPending();
    }

    /** Installs the pending apps if a launcher is the model's callbacks (HomeScreenFixture.idle calls it). */
    static void installPending() {
        if (pending.isEmpty() || pendingFor != RuntimeEnvironment.getApplication()) return;
        java.lang.ref.WeakReference<LauncherModel.Callbacks> launcher = unnamed.LauncherAppState.getInstance(pendingFor).model.callbacks;
        if (launcher == null || !(launcher.get() instanceof Launcher)) return;
        ArrayList<String> apps = new ArrayList<>(pending);
        pending.clear();
        for (String pkg : apps) HomeScreenFixture.installWhileRunning(pkg);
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
