// Stand-in for the billing-connector library's ProductType (obfuscated xb.b_2).
package xb;

public enum b_2 {
    INAPP,
    SUBS
}
