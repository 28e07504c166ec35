package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Writes the favorite store's pending components to sort_favorite.db off the main thread: a known
 * component counts one more use, a new one gets a row; each gets the time as lastAccess. The saved
 * components leave the pending list and the cached list is dropped, so the next read sees the DB.
 * The store is held weakly (ownerRef).
 */
public final class FavoriteSaveTask extends AsyncTask<Void, Void, Void> {
    public WeakReference ownerRef;

    @Override
    protected Void doInBackground(Void... voids) {
        FavoriteStore store = ownerRef == null ? null : (FavoriteStore) ownerRef.get();
        if (store == null) {
            return null;
        }
        ArrayList pending;
        synchronized (store.pendingComponents) {
            pending = new ArrayList(store.pendingComponents);
        }
        try {
            SQLiteDatabase db = store.dbHelper.getWritableDatabase();
            long now = System.currentTimeMillis();
            for (Object o : pending) {
                ComponentName cn = (ComponentName) o;
                String name = cn.flattenToString();
                Cursor c = db.query("favorite", new String[]{"count"}, "componentname=?", new String[]{name}, null, null, null);
                int count = -1;
                try {
                    if (c != null && c.moveToFirst()) {
                        count = c.getInt(0);
                    }
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
                ContentValues values = new ContentValues();
                values.put("lastAccess", now);
                if (count >= 0) {
                    values.put("count", count + 1);
                    db.update("favorite", values, "componentname=?", new String[]{name});
                } else {
                    values.put("componentname", name);
                    values.put("package", cn.getPackageName());
                    values.put("installed", 1);
                    values.put("count", 1);
                    db.insert("favorite", null, values);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        synchronized (store.pendingComponents) {
            store.pendingComponents.removeAll(pending);
        }
        synchronized (store.cachedComponents) {
            store.cachedComponents.clear();
        }
        return null;
    }
}
