/*
 * Keeps shortcuts waiting to be installed as encoded strings in the "apps_to_install" string set
 * of a SharedPreferences, and turns those strings back into PendingShortcut objects. Adding and
 * pruning take InstallShortcutReceiver.LOCK, so their read-modify-write of the set does not
 * overlap. parseShortcut picks one of three shortcut kinds from flags in the JSON. queryShortcuts
 * asks the platform launcher service for shortcuts only when IconUtils.isApi25 is set. Failures
 * are swallowed, leaving null, an empty list or nothing written.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.sp.launcher.InstallShortcutReceiver;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class ShortcutUtils {

    /**
     * Adds a pending item to the set of pending apps.
     */
    public static void addPendingShortcut(final SharedPreferences sharedPrefs, final PendingShortcut itemInfo) {
        // Encoding happens inside the lock, and commit writes synchronously before the lock is
        // released, so a concurrent prune reads the new entry. Any exception, including one from
        // encoding, drops the item silently.
        synchronized (InstallShortcutReceiver.LOCK) {
            try {
                final String encoded = itemInfo.encodeToString();
                final SharedPreferences.Editor editor = sharedPrefs.edit();
                addAppToInstall(sharedPrefs, editor, encoded);
                editor.commit();
            } catch (final Exception e) {
                e.toString();
            }
        }
    }

    /**
     * Adds the app to install to the set of pending items to install.
     */
    public static void addAppToInstall(final SharedPreferences sharedPrefs, final SharedPreferences.Editor editor, final String encoded) {
        // Only stages the change on the editor; addPendingShortcut calls this under the lock and
        // commits afterwards. The set from getStringSet is copied so the preferences' own instance
        // is never edited. Adding the same encoded string twice stores it once.
        Set<String> apps = sharedPrefs.getStringSet("apps_to_install", null);
        if (apps == null) {
            apps = new HashSet<>(0);
        } else {
            apps = new HashSet<>(apps);
        }
        apps.add(encoded);
        editor.putStringSet("apps_to_install", apps);
    }

    /**
     * Decodes a pending shortcut from its JSON form. Returns null when it
     * can't be parsed or resolved.
     */
    public static PendingShortcut parseShortcut(final Context context, final String encoded) {
        // Returns a shortcut only for an app shortcut whose activity resolves, a deep shortcut
        // that the launcher service still lists, or a legacy shortcut that is not a widget.
        // Unresolved app or deep shortcuts, widgets, malformed JSON and bad intent URIs all reach
        // the final return null.
        try {
            final ShortcutJson obj = new ShortcutJson(context, encoded);
            final UserHandles user = obj.user;
            final Intent intent = obj.launchIntent;

            if (obj.optBoolean("isAppShortcut")) {
                final LauncherAppsCompat manager = LauncherAppsCompat.getInstance(context);
                final ActivityEntry activity = manager.resolveActivity(intent, user);
                if (activity != null) {
                    return new PendingShortcut(activity, context);
                }
            } else if (obj.optBoolean("isDeepShortcut")) {
                final LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                final String packageName = intent.getPackage();
                final String id = intent.getStringExtra("shortcut_id");
                final List<PinnedShortcutInfo> shortcutInfos
                        = queryShortcuts(launcherApps, packageName, Arrays.asList(id), user);
                if (!shortcutInfos.isEmpty()) {
                    return new PendingShortcut(shortcutInfos.get(0), context);
                }
            } else if (!obj.optBoolean("isAppWidget")) {
                final Intent shortcutIntent = new Intent();
                final Intent shortcutInfo = intent;
                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutInfo);
                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, obj.getString("name"));
                final String decodedBitmap = obj.optString("icon");
                final String iconResource = obj.optString("iconResource");
                final String iconResourcePackage = obj.optString("iconResourcePackage");

                Bitmap icon;

                // A Base64 icon takes precedence over an icon resource, and with neither the
                // shortcut carries no icon. Flag 0 is Base64.DEFAULT. If the bytes are not an
                // image, decodeByteArray yields null and a null icon extra is stored.
                if (decodedBitmap != null && decodedBitmap.length() != 0) {
                    final byte[] blob = Base64.decode(decodedBitmap, 0);
                    icon = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
                } else if (iconResource != null && iconResource.length() != 0) {
                    final Intent.ShortcutIconResource iconResourceEx = new Intent.ShortcutIconResource();
                    iconResourceEx.resourceName = iconResource;
                    iconResourceEx.packageName = iconResourcePackage;
                    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResourceEx);
                }
                return new PendingShortcut(shortcutIntent, user, context);
            }
        } catch (final JSONException e) {
            e.toString();
        } catch (final URISyntaxException e) {
            e.toString();
        }
        return null;
    }

    public static ArrayList<PinnedShortcutInfo> queryShortcuts(final LauncherApps launcherApps, final String packageName, final List<String> ids, final UserHandles user) {
        // Fails with NullPointerException when user is null, before any query.
        user.getClass();
        if (IconUtils.isApi25) {

            final LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
            // Matches manifest, dynamic and pinned shortcuts. The package, activity and id filters
            // are set only when a package is given; with a null package the query is not narrowed
            // and the ids are ignored.
            query.setQueryFlags(
                    LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST |
                            LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC |
                            LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
            if (packageName != null) {
                query.setPackage(packageName);
                query.setActivity(null);
                query.setShortcutIds(ids);
            }
            List<ShortcutInfo> shortcuts = null;
            // Both exceptions are logged and treated like a null result, so callers just see an
            // empty list.
            try {
                shortcuts = launcherApps.getShortcuts(query, user.handle);
            } catch (final SecurityException e) {
                Log.e("InstallShortcutReceiver", "Failed to query for shortcuts", e);
            } catch (final IllegalStateException e) {
                Log.e("InstallShortcutReceiver", "Failed to query for shortcuts", e);
            }

            if (shortcuts == null) {
                return new ArrayList<>();
            }

            final ArrayList<PinnedShortcutInfo> ret = new ArrayList<PinnedShortcutInfo>(shortcuts.size());
            for (final ShortcutInfo si : shortcuts) {
                ret.add(new PinnedShortcutInfo(si));
            }
            return ret;

        } else {
            return new ArrayList<PinnedShortcutInfo>();
        }
    }

    /**
     * Removes all the apps having a matching package from the set of pending apps.
     */
    public static void removeInstalledPackages(final SharedPreferences sharedPrefs,
                                               final ArrayList<String> installedList) {
        sharedPrefs.getClass();
        synchronized (InstallShortcutReceiver.LOCK) {
            final Set<String> apps = sharedPrefs.getStringSet("apps_to_install", null);
            if (apps == null) {
                return;
            }
            // Iterates over a copy so the stored instance is not changed in place, and removing
            // through the iterator keeps the loop valid. For example, entries for packages x and y
            // with installedList [x] leave only the y entry stored.
            final Set<String> appsCopy = new HashSet<String>(apps);
            final Iterator<String> strIterator = appsCopy.iterator();
            while (strIterator.hasNext()) {
                final String encoded = strIterator.next();
                try {
                    final JSONObject object = (JSONObject) new JSONTokener(encoded).nextValue();
                    final Intent intent = Intent.parseUri(
                            object.getString("intent.launch"), 0);
                    // The package comes from the intent's explicit package, or else from its
                    // component. Entries with neither, or whose package is not in installedList,
                    // are kept.
                    String pkg = intent.getPackage();
                    if (pkg == null) {
                        final ComponentName cn = intent.getComponent();
                        if (cn != null) {
                            pkg = cn.getPackageName();
                        }
                    }
                    if (pkg == null || !installedList.contains(pkg)) {
                        continue;
                    }
                    strIterator.remove();
                } catch (final JSONException e) {
                    e.toString();
                } catch (final URISyntaxException e) {
                    e.toString();
                }
            }
            // Store the remaining apps to install
            sharedPrefs.edit().putStringSet("apps_to_install", new HashSet<String>(appsCopy)).commit();
        }
    }
}
