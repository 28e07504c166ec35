package unnamed;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The customization pickers' way to the launcher's grid-control provider
 * (GridCustomizationsProvider, authority "&lt;package&gt;.grid_control"): each setting is one path,
 * as "icon_shape_name" and its "_preview" twin.
 */
public final class IconProviderClient {
    public final Context context;
    /** Which picker uses the client (0 theme, 1 icon decoration, 2 stroke); all reach the same provider. */
    public final int kind;
    public final UriFactory uriFactory;
    /** The names last read from the provider (applied icon backs or decorators). */
    public ArrayList names = new ArrayList();

    public IconProviderClient(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.uriFactory = new UriFactory(context.getPackageName() + ".grid_control");
    }

    /** The names ("back_name") of the icon backs a stored selection (IconPackManager.toJson) holds. */
    public static ArrayList parseBackNames(String json) {
        return namesOf(json, "back_name");
    }

    /** The names ("dec_name") of the decorators a stored selection (IconDecorManager) holds. */
    public static ArrayList parseDecoratorNames(String json) {
        return namesOf(json, "dec_name");
    }

    /** The non-empty values of key in a JSON array of objects; none when the text is no such array. */
    static ArrayList namesOf(String json, String key) {
        ArrayList names = new ArrayList();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                String name = entry == null ? null : entry.optString(key, null);
                if (name != null && !name.isEmpty()) {
                    names.add(name);
                }
            }
        } catch (JSONException e) {
            // Not a stored selection: no names.
        }
        return names;
    }

    /** Builds the provider's URIs. */
    public static final class UriFactory {
        public final String authority;

        public UriFactory(String authority) {
            this.authority = authority;
        }

        public Uri getUri(String path) {
            return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
        }

        public Uri buildUri(String path) {
            return getUri(path);
        }
    }
}
