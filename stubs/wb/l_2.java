// Stand-in for the billing-connector library (BillingConnector) as BaseActivity names it (obfuscated
// wb.l_2). Google Play is not here: it connects, lists the app's one-time product with its price and
// finds no purchase, so the app stays unpaid.
package wb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

    public l_2(Context context) {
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
                    if (BillingManager.PRODUCT.equals(id)) {
                        products.add(new yb.b_2(id, BillingManager.PRICE));
                    }
                }
                d.d(products);
                d.a(xb.b_2.INAPP, new ArrayList<yb.a_2>());
            }
        });
        return this;
    }
}
