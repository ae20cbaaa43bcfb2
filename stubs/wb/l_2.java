// Stand-in for the billing-connector library (BillingConnector) as BaseActivity names it (obfuscated
// wb.l_2). Google Play is not here: it connects, lists the app's one-time product with its price and the
// paid purchases of the store's one record (connector.BillingManager keeps it), none until one is made.
package wb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import connector.BillingManager;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    /** setNonConsumableIds(ids) */
    public List<String> e = new ArrayList<>();
    /** autoAcknowledge() */
    public boolean i;
    /** setBillingEventListener(listener) */
    public m_2 d;
    private final List<Purchase> purchases;

    public l_2(Context context) {
        purchases = BillingManager.purchases(context);
    }

    /** connect(): answers on the main thread, after the caller has set its listener. */
    public l_2 e() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (d == null) {
                    return;
                }
                List<yb.b_2> products = new ArrayList<>();
                for (String id : e) {
                    // Only BillingManager.PRODUCT is listed, unlike the library, which asks Google
                    // Play about every id.
                    if (BillingManager.PRODUCT.equals(id)) {
                        products.add(new yb.b_2(id, BillingManager.PRICE));
                    }
                }
                d.d(products);
                List<yb.a_2> owned = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    if (e.contains(purchase.c.optString("productId"))) {
                        owned.add(new yb.a_2(new yb.b_2(purchase.c.optString("productId"), BillingManager.PRICE),
                                purchase.c.optString("orderId"), purchase.c.optLong("purchaseTime")));
                    }
                }
                // Purchases are always reported as INAPP; subscriptions are never listed.
                d.a(xb.b_2.INAPP, owned);
            }
        });
        return this;
    }
}
