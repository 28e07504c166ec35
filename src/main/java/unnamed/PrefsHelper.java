package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

/**
 * The launcher's settings, stored in SharedPreferences files by name: {@link #getPrefsName} is the
 * file the settings screens write (the app's default preferences), so what they save is what the
 * launcher reads. Writes through {@link #edit} are kept per file until {@link #commit}.
 */
public class PrefsHelper {
    private static PrefsHelper sInstance;

    private final Context context;
    private final HashMap<String, SharedPreferences.Editor> pendingEdits = new HashMap<>();
    /** Values kept in memory by the callers (for example the network types seen). */
    public final HashMap<String, Object> valueMap = new HashMap<>();

    private PrefsHelper(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.context != app) {
            sInstance = new PrefsHelper(context);
        }
        return sInstance;
    }

    public static PrefsHelper getPrefs(Context context) {
        return getInstance(context);
    }

    public static PrefsHelper from(Context context) {
        return getInstance(context);
    }

    /** The name of the launcher's settings file (the default preferences of the app). */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getPrefName(Context context) {
        return getPrefsName(context);
    }

    public static String getUserKey(Context context) {
        return getPrefsName(context);
    }

    public static String getPrefKey(Context context) {
        return getPrefsName(context);
    }

    public static String getSettingFilePath(Context context) {
        return getPrefsName(context);
    }

    public SharedPreferences get(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // Reads.
    public String getString(String name, String key, String def) {
        try {
            return get(name).getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public boolean getBoolean(String name, String key, boolean def) {
        try {
            return get(name).getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public int getInt(String name, String key, int def) {
        try {
            return get(name).getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public long getLong(String name, String key, long def) {
        try {
            return get(name).getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public float getFloat(String name, String key, float def) {
        try {
            return get(name).getFloat(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    // Writes, applied at once.
    public void putString(String name, String key, String value) {
        get(name).edit().putString(key, value).apply();
    }

    public void putBoolean(String name, String key, boolean value) {
        get(name).edit().putBoolean(key, value).apply();
    }

    public void putFloat(String name, String key, float value) {
        get(name).edit().putFloat(key, value).apply();
    }

    public void putLong(String name, String key, long value) {
        get(name).edit().putLong(key, value).apply();
    }

    /** The int forms take the value first. */
    public void putInt(int value, String name, String key) {
        get(name).edit().putInt(key, value).apply();
    }

    public void saveInt(int value, String name, String key) {
        putInt(value, name, key);
    }

    public void setInt(int value, String name, String key) {
        putInt(value, name, key);
    }

    public void remove(String name, String key) {
        get(name).edit().remove(key).apply();
    }

    public void removeKey(String name, String key) {
        remove(name, key);
    }

    public static void putString(Context context, String key, String value) {
        getInstance(context).putString(getPrefsName(context), key, value);
    }

    // Batched writes: edit(name) gives the pending editor of that file, commit(name) writes it.
    public synchronized SharedPreferences.Editor edit(String name) {
        SharedPreferences.Editor editor = pendingEdits.get(name);
        if (editor == null) {
            editor = get(name).edit();
            pendingEdits.put(name, editor);
        }
        return editor;
    }

    public synchronized boolean commit(String name) {
        SharedPreferences.Editor editor = pendingEdits.remove(name);
        return editor == null || editor.commit();
    }

    /** Writes the pending edits of a file in the background. */
    public synchronized void apply(String name) {
        SharedPreferences.Editor editor = pendingEdits.remove(name);
        if (editor != null) {
            editor.apply();
        }
    }

    public static void putValue(SharedPreferences.Editor editor, Object value, String key) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
    }

    public static void put(SharedPreferences.Editor editor, Object value, String key) {
        putValue(editor, value, key);
    }

    /** Records a usage event; there is no analytics service here, so it goes to the log. */
    public static void logEvent(Context context, String category, String event) {
        Log.d("PrefsHelper", category + ": " + event);
    }
}
