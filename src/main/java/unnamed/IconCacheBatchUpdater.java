/*
 * Drains two stacks of icon-cache work one item per run, reposting itself on the icon cache's
 * handler after each item so the work is spread over many short messages. Queued row writes go to
 * the icons table first. Only when that stack is empty are pending updates saved through the
 * cache's saveIcon, after each one is looked up in a package-name to PackageInfo map. A run that
 * finds both stacks empty clears the theme-change preference and the cache's pending flag, which
 * ends the cycle.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Stack;

public final class IconCacheBatchUpdater implements Runnable
{
    public final IconCache owner;
    /**
     * Packages whose icon rows this updater has rewritten.
     */
    public final HashSet seenPackages;
    public final long userId;
    public final HashMap packageInfos;
    public final Stack pendingUpdates;
    public final Stack pendingWrites;

    public IconCacheBatchUpdater(IconCache iconCache, long userId, HashMap packageInfos, Stack pendingUpdates, Stack pendingWrites) {
        this.owner = iconCache;
        this.seenPackages = new HashSet();
        this.userId = userId;
        this.packageInfos = packageInfos;
        this.pendingUpdates = pendingUpdates;
        this.pendingWrites = pendingWrites;
    }

    public final void scheduleNext() {
        Handler handler = this.owner.handler;
        // Posted with the cache's update token 1 ms ahead in uptime, so the handler's queue can
        // process other messages between items.
        handler.postAtTime(this, IconCache.UPDATE_TOKEN, SystemClock.uptimeMillis() + 1);
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context;
        if (!this.pendingWrites.isEmpty()) {
            // The stacks are popped, so the most recently pushed entry is handled first.
            ActivityEntry info = (ActivityEntry) this.pendingWrites.pop();
            ContentValues contentValues = this.owner.toContentValues(info, true);
            SQLiteDatabase writableDatabase = this.owner.dbHelper.getWritableDatabase();
            // Rows are matched by the flattened component name and by the profile id written as a
            // decimal string.
            writableDatabase.update("icons", contentValues, "componentName = ? AND profileId = ?", new String[]{info.getComponentName().flattenToString(), Long.toString(this.userId)});
            this.seenPackages.add(info.getComponentName().getPackageName());
            scheduleNext();
            return;
        }
        if (!this.pendingUpdates.isEmpty()) {
            ActivityEntry info2 = (ActivityEntry) this.pendingUpdates.pop();
            PackageInfo info3 = (PackageInfo) this.packageInfos.get(info2.getComponentName().getPackageName());
            // An entry whose package has no PackageInfo in the map is dropped without saving, but
            // the cycle still continues.
            if (info3 != null) {
                // Saved while holding the IconCache's monitor, the same lock taken by any code
                // that synchronizes on the cache.
                synchronized (this.owner) {
                    IconCache iconCache = this.owner;
                    iconCache.saveIcon(iconCache.toContentValues(info2, false), info2.getComponentName(), info3, this.userId);
                }
            }
            // After the last update one more run is scheduled so it reaches the flag reset below.
            // That reset runs only when a run finds both stacks empty.
            if (!this.pendingUpdates.isEmpty()) {
                scheduleNext();
                return;
            }
            scheduleNext();
            return;
        }
        IconCache iconCache2 = this.owner;
        context = iconCache2.context;
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "pref_had_change_theme", false);
        iconCache2.themeChangePending = false;
    }
}
