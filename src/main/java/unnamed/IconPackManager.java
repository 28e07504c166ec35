package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.iconback.IconBackOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stores the icon backgrounds chosen in the picker through the launcher's provider, as a JSON
 * array of {"icon_back_res": mark, "mask_scale": scale}: while preview is set to the preview
 * entry, else to the applied one.
 */
public final class IconPackManager implements OptionsSaver {
    private static IconPackManager instance;

    public final Context context;
    public final ContentResolver resolver;
    public final IconProviderClient client;
    public boolean preview;

    public IconPackManager(Context context, ContentResolver resolver, IconProviderClient client) {
        this.context = context;
        this.resolver = resolver;
        this.client = client;
    }

    /** The process's manager, made on first use with the application's context. */
    public static IconPackManager getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new IconPackManager(applicationContext, applicationContext.getContentResolver(),
                    new IconProviderClient(applicationContext, 0));
        }
        return instance;
    }

    /** The stored value of a selection of IconBackOption. */
    public static String toJson(ArrayList selected) {
        JSONArray array = new JSONArray();
        try {
            for (Object o : selected) {
                IconBackOption option = (IconBackOption) o;
                JSONObject json = new JSONObject();
                json.put("back_name", option.backTitle);
                json.put("icon_back_index", option.index);
                json.put("icon_back_res", option.iconMarkBean != null ? option.iconMarkBean.toJson() : JSONObject.NULL);
                json.put("mask_scale", option.maskScale);
                array.put(json);
            }
        } catch (JSONException ignored) {
            // The options read so far are kept.
        }
        return array.toString();
    }

    /** The names of the applied icon backs the provider gave last (BackgroundTask kind 14). */
    public final ArrayList backNames = new ArrayList();
    /** Told those names on the main thread each time they are loaded; none by default. */
    public java.util.function.Consumer backNamesListener;

    /**
     * On the main thread, with the names of the applied icon backs that the provider gave for a
     * request (a OwnerHandle), or null without a provider, which changes nothing.
     */
    public final void onBackNamesLoaded(Object request, ArrayList names) {
        if (names == null) {
            return;
        }
        backNames.clear();
        backNames.addAll(names);
        if (backNamesListener != null) {
            backNamesListener.accept(backNames);
        }
    }

    /**
     * The drawable named name among packageName's drawables in res (drawn with theme, may be
     * null), or null when there is none.
     */
    public final android.graphics.drawable.Drawable loadDrawable(android.content.res.Resources res, String packageName, String name, android.content.res.Resources.Theme theme) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        int id = res.getIdentifier(name, "drawable", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return res.getDrawable(id, theme);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    /** Writes the selection; the callback hears success only when the provider took it. */
    public final void applyOptions(ArrayList selected, ResultCallback callback) {
        ContentValues values = new ContentValues();
        values.put("name", toJson(selected));
        int update = resolver.update(client.uriFactory.getUri(preview ? "icon_back_name_preview" : "icon_back_name"), values, null, null);
        if (update == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }
}
