package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the home-screen items (apps and shortcuts) that belong to another user profile of the
 * device (a work profile), kept in preferences so that they can be told apart after a restart. The
 * model adds an id when such an item is added and drops it when any item leaves.
 */
public final class ManagedProfileItems {
    public static final String PREFS = "managed_profile_items";
    public static final String KEY_IDS = "item_ids";

    private ManagedProfileItems() {
    }

    public static synchronized void onItemAdded(Context context, long id) {
        Set<String> ids = getIds(context);
        if (ids.add(String.valueOf(id))) {
            prefs(context).edit().putStringSet(KEY_IDS, ids).apply();
        }
    }

    public static synchronized void onItemRemoved(Context context, long id) {
        Set<String> ids = getIds(context);
        if (ids.remove(String.valueOf(id))) {
            prefs(context).edit().putStringSet(KEY_IDS, ids).apply();
        }
    }

    public static synchronized boolean contains(Context context, long id) {
        return getIds(context).contains(String.valueOf(id));
    }

    /** A copy of the stored set, safe to change. */
    public static Set<String> getIds(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_IDS, new HashSet<>()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
