// Stand-in for Play Billing's Purchase (com.android.billingclient; Play billing is not served): the
// purchase JSON Google Play hands back, under the member names the code uses.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** getPurchaseToken() */
    public String a() {
        return c.optString("purchaseToken");
    }

    /** getPurchaseState() */
    public int b() {
        // Returns the raw JSON value; Play Billing instead maps JSON 4 to PENDING (2) and every
        // other value to PURCHASED (1).
        return c.optInt("purchaseState", 1);
    }

    /** getSkus() */
    public ArrayList<String> c() {
        ArrayList<String> skus = new ArrayList<>();
        if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }

    /** isAcknowledged() */
    public boolean d() {
        return c.optBoolean("acknowledged", true);
    }
}
