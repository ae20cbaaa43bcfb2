// Stand-in for Play Billing's SkuDetails (com.android.billingclient; Play billing is not served): a
// product's details JSON as Google Play hands it back, under the member names the code uses.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** getType() */
    public String a() {
        return b.optString("type");
    }
}
