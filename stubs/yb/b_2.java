// Stand-in for the billing-connector library's ProductInfo (obfuscated yb.b_2).
package yb;

public final class b_2 {
    /** getProduct() */
    public final String c;
    /** getOneTimePurchaseOfferFormattedPrice() */
    public final String d;

    public b_2(String product, String price) {
        this.c = product;
        this.d = price;
    }
}
