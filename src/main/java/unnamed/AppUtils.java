package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * App-wide helpers. The network part: {@link #initConnectivity} registers one
 * {@link NetworkChangeCallback}, which keeps the type of each network that is up ("mobile" or
 * "wifi", keyed by the network) in {@link #prefsHelper}'s value map and tells every registered
 * {@link OnNetworkChangeListener}. Also: string lists kept in preferences, files, and the bounds
 * check of the byte buffers.
 */
public final class AppUtils {
    /** Holds the network types in its value map; null until initConnectivity ran. */
    public static PrefsHelper prefsHelper;
    public static ConnectivityManager connectivityManager;
    public static NetworkChangeCallback networkCallback;
    public static final ArrayList<OnNetworkChangeListener> networkListeners = new ArrayList<>();
    public static final HashSet<String> availableNetworks = new HashSet<>();

    private AppUtils() {
    }

    /** Registers the default network callback once; later calls do nothing. */
    public static synchronized void initConnectivity(Context context) {
        if (networkCallback != null) {
            return;
        }
        prefsHelper = PrefsHelper.getInstance(context);
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new NetworkChangeCallback(prefsHelper);
        if (connectivityManager != null) {
            try {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } catch (RuntimeException e) {
                // Too many callbacks or no permission: the listeners just hear nothing.
                e.printStackTrace();
            }
        }
    }

    public static synchronized void registerNetworkCallback(OnNetworkChangeListener listener) {
        if (listener != null && !networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
    }

    public static synchronized void unregisterNetworkCallback(OnNetworkChangeListener listener) {
        networkListeners.remove(listener);
    }

    /** Fills list with the strings saved under key by saveList (key + "_size", key + "_" + i). */
    public static void loadList(ArrayList list, SharedPreferences prefs, String key) {
        list.clear();
        int size = prefs.getInt(key + "_size", 0);
        for (int i = 0; i < size; i++) {
            String value = prefs.getString(key + "_" + i, null);
            if (value != null) {
                list.add(value);
            }
        }
    }

    /** Saves list's strings under key, replacing what was saved there before. */
    public static void saveList(ArrayList list, SharedPreferences prefs, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        int old = prefs.getInt(key + "_size", 0);
        for (int i = 0; i < old; i++) {
            editor.remove(key + "_" + i);
        }
        editor.putInt(key + "_size", list.size());
        for (int i = 0; i < list.size(); i++) {
            editor.putString(key + "_" + i, String.valueOf(list.get(i)));
        }
        editor.apply();
    }

    /** saveList for a list of URLs. */
    public static void saveUrlList(ArrayList urls, SharedPreferences prefs, String key) {
        saveList(urls, prefs, key);
    }

    /**
     * Forgets the wallpaper preview URLs saved under "picPreURL" in the default preferences (the
     * keys saveList and IconPackUtils.savePicPreviews write).
     */
    public static void clearPreviewUrls(Context context) {
        saveList(new ArrayList(), android.preference.PreferenceManager.getDefaultSharedPreferences(context), "picPreURL");
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes a file, or a folder with all it holds; a missing path is nothing to do. */
    public static boolean deleteFile(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** Kotlin's Char.isWhitespace: Java whitespace or a Unicode space. */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Throws unless offset..offset+byteCount lies within size (okio's bounds check). */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void checkOffsetAndCount(int size, int offset, int byteCount) {
        checkOffsetAndCount((long) size, (long) offset, (long) byteCount);
    }

    /**
     * An icon studio editor changed the config in place (texture, shadow, colour, shape...): the
     * studio screen draws its preview again. Other contexts have no preview and ignore it.
     */
    public static void applyChanges(Context context) {
        if (context instanceof com.iconlib.edit.studio.MainActivity) {
            ((com.iconlib.edit.studio.MainActivity) context).refreshPreview();
        }
    }

    public static void notifyChanged(Context context) {
        applyChanges(context);
    }

    public static void afterColorChanged(Context context) {
        applyChanges(context);
    }

    public static void notifyIconChanged(Context context) {
        applyChanges(context);
    }

    /**
     * Where the icon studio unpacks an icon pack it loads: iconpack/NAME in the app's files, its
     * archive beside it as NAME.zip (UiCallback 5).
     */
    public static String iconPackPath(Context context, String name) {
        return new File(context.getFilesDir(), "iconpack/" + name).getPath();
    }

    /**
     * Called by the first commit's start sequence (UiTaskRunnable kind 0, which nothing
     * constructs) when set-up ends; what it did there can't be read from the code.
     */
    public static void onLauncherCreated(com.sp.launcher.Launcher launcher) {
    }
}
