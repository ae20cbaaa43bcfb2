/*
 * Pairs a Play Billing Purchase with the SkuItem it was bought for. It copies the SkuItem's
 * productId and position, and reads orderId and purchaseTime through the purchase's c member. Both
 * arguments must be non-null, or the constructor throws a NullPointerException.
 */
package billing;

import com.android.billingclient.api.Purchase;

public final class PurchaseItem {
    public final SkuItem sku;
    public final Purchase purchase;
    public final String productId;
    public final int position;
    public final String orderId;
    public final long purchaseTime;
    
    public PurchaseItem(final SkuItem sku, final Purchase purchase) {
        this.sku = sku;
        this.purchase = purchase;
        productId = sku.productId;
        position = sku.position;
        purchase.c.optString("obfuscatedAccountId");
        purchase.c.optString("obfuscatedProfileId");
        purchase.c();
        orderId = purchase.c.optString("orderId");
        purchase.b();
        purchase.c.optString("developerPayload");
        purchase.c.optString("packageName");
        purchase.c.optInt("quantity", 1);
        purchase.a();
        purchaseTime = purchase.c.optLong("purchaseTime");
        purchase.d();
        purchase.c.optBoolean("autoRenewing");
    }

    public final int getPosition() {
        // Mirrors the SkuItem's position, which links this purchase back to the item it was made
        // from.
        return position;
    }
}
