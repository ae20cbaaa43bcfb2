/*
 * Wraps a Play Billing SkuDetails with a caller-supplied integer position. It keeps the productId
 * and price strings, both read with optString from the details' b member.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

public final class SkuItem {
    public final int position;
    public final SkuDetails details;
    public final String productId;
    public final String price;
    
    public SkuItem(int position, SkuDetails details) {
        // PurchaseItem copies this value, so it is how a purchase is matched back to this item.
        this.position = position;
        this.details = details;
        // details must be non-null, or this line throws a NullPointerException.
        productId = details.b.optString("productId");
        price = details.b.optString("price");
        details.b.optString("description");
        details.b.optString("title");
        details.a();
        details.b.optString("iconUrl");
        details.b.optString("freeTrialPeriod");
        details.b.optString("introductoryPrice");
        details.b.optString("introductoryPricePeriod");
        details.b.optString("subscriptionPeriod");
        details.b.optString("price_currency_code");
        if (details.b.has("original_price")) {
            details.b.optString("original_price");
        } else {
            details.b.optString("price");
        }
        details.b.optInt("introductoryPriceCycles");
        details.b.optLong("price_amount_micros");
        if (details.b.has("original_price_micros")) {
            details.b.optLong("original_price_micros");
        } else {
            details.b.optLong("price_amount_micros");
        }
        details.b.optLong("introductoryPriceAmountMicros");
    }
    
    public final SkuDetails getDetails() {
        // Returns the same SkuDetails instance the constructor received.
        return this.details;
    }
}
