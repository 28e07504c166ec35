package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorOptionsProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The colour customization manager: it stores the chosen colour options' theme-customization
 * values as one JSON object through the launcher's provider ("color_cfg", or "color_cfg_preview"
 * while preview is set), and offers the options of its provider. cache keeps the stored values
 * once read; it is emptied when they change.
 */
public final class ColorSettingsStore implements OptionsSaver {
    public static ColorSettingsStore instance;
    /** Colours are applied one at a time, off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final ColorOptionsProvider provider;
    public final ContentResolver contentResolver;
    /** The same resolver, as the provider's database. */
    public final ContentResolver database;
    public final IconProviderClient client;
    public final HashMap cache = new HashMap();
    public boolean preview;

    public ColorSettingsStore(Context context, ColorOptionsProvider provider, ContentResolver contentResolver) {
        this.context = context;
        this.provider = provider;
        this.contentResolver = contentResolver;
        this.database = contentResolver;
        this.client = new IconProviderClient(context, 0);
    }

    /** Hands the provider's colour options to the callback. */
    public void fetchOptions(OptionsLoadedCallback callback) {
        callback.onOptionsLoaded(new ArrayList(provider.colorOptions));
    }

    /** The values of the options, later ones winning: only the set ones (ColorOption.matchesEntry). */
    public static JSONObject toJson(ArrayList selected) throws JSONException {
        JSONObject json = new JSONObject();
        for (Object o : selected) {
            for (Map.Entry<String, String> entry : ((ColorOption) o).mPackagesByCategory.entrySet()) {
                if (ColorOption.matchesEntry(entry)) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return json;
    }

    /** Stores the selection; throws when the provider did not take it. */
    public void applyOptions(ArrayList selected) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("string_value", toJson(selected).toString());
        int update = contentResolver.update(client.uriFactory.getUri(preview ? "color_cfg_preview" : "color_cfg"), values, null, null);
        if (update != 1) {
            throw new IllegalStateException("color settings not stored");
        }
        cache.clear();
    }

    /** The stored values (the applied ones), read once and kept in cache. */
    public Map getStoredValues() {
        if (cache.isEmpty()) {
            try (Cursor cursor = contentResolver.query(client.uriFactory.getUri("color_cfg"), null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    JSONObject json = new JSONObject(cursor.getString(0));
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        cache.put(key, json.optString(key));
                    }
                }
            } catch (JSONException | RuntimeException e) {
                // Unreadable values count as none.
            }
        }
        return cache;
    }
}
