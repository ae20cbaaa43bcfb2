// Stand-in for the billing-connector library's PurchaseInfo (obfuscated yb.a_2).
package yb;

public final class a_2 {
    /** getProductInfo() */
    public final b_2 b;
    /** getProduct() */
    public final String d;
    /** getOrderId() */
    public final String e;
    /** getPurchaseTime() */
    public final long f;

    public a_2(b_2 productInfo, String orderId, long purchaseTime) {
        this.b = productInfo;
        this.d = productInfo.c;
        this.e = orderId;
        this.f = purchaseTime;
    }
}
