// Stand-in for the billing-connector library's event listener (BillingEventListener), as BillingActivity
// names its callbacks.
package connector;

import java.util.List;

import app.billing.ProductType;
import billing.PurchaseItem;
import billing.SkuItem;
import result.ErrorResult;

public interface BillingListener {
    void onConnected();

    void onSkuDetails(List<SkuItem> list);

    void onPurchaseSuccess(PurchaseItem purchaseItem);

    void onPurchaseError(ErrorResult err);

    void onProductsLoaded(ProductType productType, List<PurchaseItem> list);

    void onDisconnected();
}
