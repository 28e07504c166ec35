/*
 * Builds an IconMaskLayer from a JSON object holding the required "id" and "resource" strings and
 * an optional "back_ids" string array; a missing array becomes an empty list.
 */
package unnamed;

import com.solririo.iconpack.util.IconMaskLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconMaskLayerParser {

    public static IconMaskLayer parse(JSONObject jsonObject) throws JSONException {
        List backIds;
        if (jsonObject.has("back_ids")) {
            // getJSONArray throws JSONException when back_ids is present but not an array, and
            // each element is read with getString.
            JSONArray array = jsonObject.getJSONArray("back_ids");
            final int length = array.length();
            backIds = new ArrayList(length);

            for (int i = 0; i < length; i++) {
                backIds.add(array.getString(i));
            }
        } else {
            backIds = java.util.Collections.emptyList();
        }

        return new IconMaskLayer(Objects.requireNonNull(jsonObject.getString("id")),
                Objects.requireNonNull(jsonObject.getString("resource")),
                backIds
        );
    }
}
