// Stand-in for the billing-connector library's product types (enums.ProductType).
package app.billing;

public enum ProductType {
    INAPP,
    SUBS
}
