/*
 * Keeps a list of favorite components backed by the "favorite" table of a SQLite database. It
 * holds an in-memory cache of rows read in last-access order, plus a list of ComponentNames queued
 * through scheduleSave. getFavorites puts the queued names, newest first, ahead of the cached rows
 * and drops duplicates, while findFavorite and getFavoritesByCount query the table directly.
 * Callers share one store obtained through getInstance.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FavoriteStore {
    public static FavoriteStore instance;
    public final Context context;
    public boolean initialized = false;
    public final FontDatabaseHelper dbHelper;
    /**
     * ComponentNames appended by scheduleSave in call order; getFavorites reads them in reverse so
     * the latest comes first.
     */
    public final ArrayList pendingComponents = new ArrayList();
    /**
     * Flattened component strings from the table ordered by lastAccess descending; filled while
     * holding a lock on this list itself.
     */
    public final ArrayList cachedComponents = new ArrayList();

    public static FavoriteStore getInstance(Context context) {
        // Created on the first call and reused afterwards, so the context argument of later calls
        // is ignored.
        return instance == null ? (FavoriteStore.instance = new FavoriteStore(context)) : instance;
    }

    public FavoriteStore(Context context) {
        // Holding the application context keeps this long-lived shared store from referencing a
        // short-lived component such as an Activity.
        this.context = context.getApplicationContext();
        this.dbHelper = new FontDatabaseHelper(this.context, "sort_favorite.db", null, 2, 2);
    }

    public final ArrayList getFavorites() {
        synchronized (this.cachedComponents) {
            // The table is read only while the cache is empty, so an empty table is queried again
            // on every call.
            if (this.cachedComponents.size() <= 0) {
                ArrayList arrayList = new ArrayList();
                Cursor cursor2 = null;
                try {
                    cursor2 = this.dbHelper.getWritableDatabase().query("favorite", new String[]{"componentname"}, null, null, null, null, "lastAccess DESC");
                    int columnIndex = cursor2.getColumnIndex("componentname");
                    if (cursor2.moveToFirst()) {
                        do {
                            arrayList.add(cursor2.getString(columnIndex));
                        } while (cursor2.moveToNext());
                    }
                } catch (Exception e) {
                    // On a query error the exception is logged, and the rows collected so far are
                    // still added to the cache below.
                    e.printStackTrace();
                } catch (Throwable th) {
                    try {
                        cursor2.close();
                    } catch (Exception unused) {
                    }
                    throw th;
                }
                try {
                    cursor2.close();
                } catch (Exception unused2) {
                }
                this.cachedComponents.addAll(arrayList);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        if (this.pendingComponents.size() > 0) {
            // Walks backwards so the most recently queued component comes first.
            for (int i = this.pendingComponents.size() - 1; i >= 0; i--) {
                arrayList2.add(((ComponentName) this.pendingComponents.get(i)).flattenToString());
            }
        }
        arrayList2.addAll(this.cachedComponents);
        ArrayList arrayList3 = new ArrayList();
        // Keeps the first occurrence of each string, so a queued entry ranks above the same entry
        // in the cache; e.g. queued [A, B] and cache [B, C] give [B, A, B, C] and then [B, A, C].
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            String str = (String) arrayList2.get(i2);
            if (!arrayList3.contains(str)) {
                arrayList3.size();
                arrayList3.add(str);
            }
        }
        return arrayList3;
    }

    /**
     * Looks up one row by flattened component name and returns null when there is none; only the
     * _id and count columns are copied into the returned AppEntry.
     */
    public final AppEntry findFavorite(String componentName) {
        Cursor query = this.dbHelper.getWritableDatabase().query("favorite", null, "componentname=?", new String[]{componentName}, null, null, null);
        if (query != null && query.moveToFirst()) {
            int columnIndex = query.getColumnIndex("_id");
            int columnIndex2 = query.getColumnIndex("componentname");
            int columnIndex3 = query.getColumnIndex("package");
            int columnIndex4 = query.getColumnIndex("installed");
            int columnIndex5 = query.getColumnIndex("count");
            int columnIndex6 = query.getColumnIndex("lastAccess");
            AppEntry appEntry = new AppEntry();
            appEntry.id = query.getInt(columnIndex);
            query.getString(columnIndex2);
            query.getString(columnIndex3);
            appEntry.count = query.getInt(columnIndex5);
            query.getInt(columnIndex4);
            query.getInt(columnIndex6);
            query.close();
            return appEntry;
        }
        if (query != null) {
            try {
                query.close();
            } catch (Exception unused) {
            }
        }
        return null;
    }

    /**
     * Returns component names by use count ascending, so the least used come first; neither the
     * cache nor the queued list is consulted, and a query error is logged and yields the rows read
     * so far.
     */
    public final ArrayList getFavoritesByCount() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor2 = null;
        try {
            cursor2 = this.dbHelper.getWritableDatabase().query("favorite", new String[]{"componentname", "count"}, null, null, null, null, "count ASC");
            int columnIndex = cursor2.getColumnIndex("componentname");
            if (cursor2.moveToFirst()) {
                do {
                    arrayList.add(cursor2.getString(columnIndex));
                } while (cursor2.moveToNext());
            }
            try {
                cursor2.close();
            } catch (Exception unused) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor2 != null) {
                try {
                    cursor2.close();
                } catch (Exception unused2) {
                }
            }
        } catch (Throwable th) {
            if (cursor2 != null) {
                try {
                    cursor2.close();
                } catch (Exception unused3) {
                }
            }
            throw th;
        }
        return arrayList;
    }

    /**
     * Queues a component, and every call that leaves more than one queued starts a
     * FavoriteSaveTask on the shared thread pool; the task gets only a weak reference, so it does
     * not keep the store alive.
     */
    public final void scheduleSave(ComponentName componentName) {
        this.pendingComponents.add(componentName);
        if (this.pendingComponents.size() > 1) {
            FavoriteSaveTask task = new FavoriteSaveTask();
            task.ownerRef = new WeakReference(this);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }
}
