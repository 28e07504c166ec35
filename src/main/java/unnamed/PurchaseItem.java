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

    /** The products this purchase holds: the JSON's "productIds", else its one "productId". */
    public java.util.List<String> getProducts() {
        java.util.ArrayList<String> products = new java.util.ArrayList<>();
        org.json.JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(getProductId());
        }
        return products;
    }
}
