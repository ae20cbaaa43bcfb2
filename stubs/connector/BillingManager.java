// Stand-in for the billing-connector library that talks to Google Play (BillingConnector), as
// BillingActivity names it. Google Play is not here: the stand-in connects, lists the app's one-time
// product and the purchases made, and a purchase flow ends unpaid (the user did not pay). Only a test's own
// call to answerNextPurchasePaid() makes the next purchase flow answer paid. As the store does, it keeps one
// record of the purchases made on this device (this application), which the connector under its other
// names (wb.l_2, BaseActivity's restore) lists too.
package connector;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import app.billing.BillingErrorCode;
import app.billing.ProductType;
import billing.PurchaseItem;
import billing.SkuItem;
import result.ErrorResult;

public class BillingManager {
    /** The product Google Play lists for this app, and its price. */
    public static final String PRODUCT = "basic";
    public static final String PRICE = "INR 550";
    /** The store's record of the paid purchases, by application. */
    private static final Map<Context, List<Purchase>> PURCHASES = new WeakHashMap<>();

    public List skuIds = new ArrayList();
    /** Acknowledge purchases on their own. */
    public boolean enabled;
    public BillingListener listener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SkuItem> skus = new ArrayList<>();
    private boolean payNext;
    private final List<Purchase> purchases;

    public BillingManager(Context context) {
        purchases = purchases(context);
    }

    /** The purchases made on this device. */
    public static synchronized List<Purchase> purchases(Context context) {
        // The record lives only in this process's memory and is gone when the process ends, unlike
        // Google Play's record of purchases.
        Context app = context.getApplicationContext();
        if (!PURCHASES.containsKey(app)) {
            PURCHASES.put(app, new ArrayList<Purchase>());
        }
        return PURCHASES.get(app);
    }

    /** connect(): answers on the main thread, after the caller has set its listener. */
    public void init() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onConnected();
                skus.clear();
                // Only PRODUCT among the requested ids gets details; any other id is dropped,
                // where the store would answer for each product it lists.
                for (Object id : skuIds) {
                    if (PRODUCT.equals(id)) {
                        skus.add(new SkuItem(skus.size(), details(PRODUCT)));
                    }
                }
                listener.onSkuDetails(skus);
                List<PurchaseItem> owned = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    owned.add(new PurchaseItem(new SkuItem(0, details(PRODUCT)), purchase));
                }
                listener.onProductsLoaded(ProductType.INAPP, owned);
            }
        });
    }

    /** purchase(activity, product) */
    public void launchPurchase(Activity activity) {
        final boolean paid = payNext;
        payNext = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Google Play's purchase screen never opens: the flow ends in USER_CANCELED unless
                // answerNextPurchasePaid was called before this launch.
                if (!paid || skus.isEmpty()) {
                    listener.onPurchaseError(new ErrorResult(BillingErrorCode.USER_CANCELED));
                    return;
                }
                try {
                    Purchase purchase = new Purchase("{\"orderId\":\"GPA."
                            + UUID.randomUUID() + "\",\"productId\":\"" + PRODUCT + "\",\"purchaseTime\":"
                            + System.currentTimeMillis() + ",\"purchaseState\":1,\"purchaseToken\":\""
                            + UUID.randomUUID() + "\",\"acknowledged\":" + enabled + "}");
                    purchases.add(purchase);
                    listener.onPurchaseSuccess(new PurchaseItem(skus.get(0), purchase));
                } catch (org.json.JSONException e) {
                    listener.onPurchaseError(new ErrorResult(BillingErrorCode.ERROR));
                }
            }
        });
    }

    /** For tests only: the next purchase flow is paid. */
    public void answerNextPurchasePaid() {
        payNext = true;
    }

    static SkuDetails details(String id) {
        try {
            return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"" + PRICE
                    + "\",\"price_currency_code\":\"INR\",\"price_amount_micros\":550000000}");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
