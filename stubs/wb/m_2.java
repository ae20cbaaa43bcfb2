// Stand-in for the billing-connector library's BillingEventListener as BaseActivity names it
// (obfuscated wb.m_2).
package wb;

import java.util.List;

public interface m_2 {
    /** onProductsFetched(products) */
    void d(List<yb.b_2> products);

    /** onPurchasedProductsFetched(type, purchases) */
    void a(xb.b_2 type, List<yb.a_2> purchases);

    /** onProductsPurchased(purchases) */
    void b();

    /** onPurchaseAcknowledged(purchase) */
    void c(yb.a_2 purchase);

    /** onPurchaseConsumed(purchase) */
    void e();

    /** onBillingError(connector, response) */
    void f(d8.a_2 response);
}
