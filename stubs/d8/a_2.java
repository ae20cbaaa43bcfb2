// Stand-in for the billing-connector library's BillingResponse (obfuscated d8.a_2), the error answer
// BaseActivity receives and ignores.
package d8;

public final class a_2 {
}
