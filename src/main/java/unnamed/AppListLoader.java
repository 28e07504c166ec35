/*
 * Loads, on a loader background thread, the installed apps whose digit-encoded name starts with
 * the digits of a T9 query. The caller sets contextRef and query before a load runs.
 * loadInBackground finds matching package names in the T9 search database and maps each one back
 * to AppInfo entries from the Launcher's allApps list. The lifecycle overrides start a load only
 * when a content change was flagged, and cancel any running load when stopping.
 */
package unnamed;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.sp.launcher.Launcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AppListLoader extends AsyncTaskLoader {
    /**
     * Held weakly so the loader does not keep the activity alive; it must refer to a Launcher,
     * because the loaded context is cast to Launcher.
     */
    public WeakReference contextRef;
    public String query;

    public AppListLoader(Context context) {
        super(context);
    }

    @Override
    public final Object loadInBackground() {
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(this.query)) {
            Context context = (Context) contextRef.get();
            if (context != null) {
                T9SearchDatabase instance = T9SearchDatabase.getInstance(context);
                String queryString = this.query;
                Cursor query;
                // The query runs while holding the database singleton's lock, and any exception
                // yields a null cursor, which is treated as no matches. The distinct query with a
                // trailing "%" makes a prefix match: query "72" matches any appnamenum beginning
                // "72".
                synchronized (instance) {
                    try {
                        query = T9SearchDatabase.helper.getReadableDatabase().query(true, "transform_appname_to_num", new String[]{"appname", "packagename"}, "appnamenum LIKE ?", new String[]{queryString + "%"}, null, null, null, null);
                    } catch (Exception e) {
                        query = null;
                    }
                }
                if (query != null && query.getCount() > 0) {
                    query.moveToFirst();
                    ArrayList arrayList2 = ((Launcher) context).allApps;
                    // Walks the cursor row by row; after the last row the cursor is closed and set
                    // to null, which ends the loop. If allApps is null the loop is skipped and the
                    // cursor is closed below.
                    while (query != null && arrayList2 != null) {
                        String string = query.getString(query.getColumnIndex("packagename"));
                        for (int i = 0; i < arrayList2.size(); i++) {
                            AppInfo appInfo = (AppInfo) arrayList2.get(i);
                            // Every installed entry with a matching package is added once, so one
                            // package can contribute several AppInfo items.
                            if (string.equals(appInfo.componentName.getPackageName()) && !arrayList.contains(appInfo)) {
                                arrayList.add(appInfo);
                            }
                        }
                        if (!query.moveToNext()) {
                            query.close();
                            query = null;
                        }
                    }
                }
                // Closes the cursor when it had zero rows, or when the loop was skipped because
                // allApps was null.
                if (query != null) {
                    query.close();
                }
            }
        }
        return arrayList;
    }

    @Override // android.content.AsyncTaskLoader
    public final boolean onCancelLoad() {
        return super.onCancelLoad();
    }

    @Override // android.content.AsyncTaskLoader
    public final Object onLoadInBackground() {
        return (ArrayList) super.onLoadInBackground();
    }

    @Override // android.content.Loader
    public final void onReset() {
        super.onReset();
    }

    @Override // android.content.Loader
    public final void onStartLoading() {
        // takeContentChanged clears the flag as it reads it, so a flagged change triggers exactly
        // one forced reload; otherwise starting does not load by itself.
        if (takeContentChanged()) {
            forceLoad();
        }
        super.onStartLoading();
    }

    @Override // android.content.Loader
    public final void onStopLoading() {
        super.onStopLoading();
        // Stopping also cancels any background load still in flight.
        cancelLoad();
    }
}
