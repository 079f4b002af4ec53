// Stand-in for Play Billing's Purchase: the purchase's JSON as the store signed it, read field by field.
package billing;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public final String originalJson;
    public final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws org.json.JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOrderId() {
        return json.optString("orderId", null);
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public int getQuantity() {
        return json.optInt("quantity", 1);
    }

    /** 1 purchased (the JSON's state 0), 2 pending, not paid (state 4, or none given), 0 anything else. */
    public int getPurchaseState() {
        // Play Billing treats a missing state as purchased and any state but 4 as 1; here a
        // missing state gives 2 and other states 0.
        int state = json.optInt("purchaseState", 4);
        return state == 0 ? 1 : state == 4 ? 2 : 0;
    }
}
