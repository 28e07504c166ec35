package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A product the user owns, as the store's purchase JSON. */
public final class PurchaseItem {
    public final String originalJson;
    public final JSONObject json;

    public PurchaseItem(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    /** Null when the store's JSON cannot be read. */
    public static PurchaseItem parse(String originalJson) {
        try {
            return new PurchaseItem(originalJson);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getProductId() {
        return json.optString("productId");
    }
}
