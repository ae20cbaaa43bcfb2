// Stand-in for the billing-connector library's error answer (models.BillingResponse).
package result;

import app.billing.BillingErrorCode;

public final class ErrorResult {
    public final BillingErrorCode code;

    public ErrorResult(BillingErrorCode code) {
        this.code = code;
    }
}
