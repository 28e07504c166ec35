package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Batches writes to named preference files: put* collects them in an editor per file, commit(name)
 * writes that file. putProgress goes to "cleanup_widget_pref".
 */
public final class PreferenceStore {
    private static PreferenceStore instance;
    private final Context context;
    private final HashMap<String, SharedPreferences.Editor> editors = new HashMap<>();

    private PreferenceStore(Context context) {
        this.context = context;
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null)
            instance = new PreferenceStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    private SharedPreferences.Editor editor(String name) {
        SharedPreferences.Editor e = editors.get(name);
        if (e == null) {
            e = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            editors.put(name, e);
        }
        return e;
    }

    public void putProgress(float progress) {
        editor("cleanup_widget_pref").putFloat("progress", progress);
    }

    public void putLong(String name, String key, long value) {
        editor(name).putLong(key, value);
    }

    public void commit(String name) {
        SharedPreferences.Editor e = editors.remove(name);
        if (e != null)
            e.commit();
    }
}
