package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

/**
 * Starts purchases through the billing client and reports whether each one was paid.
 */
public final class BillingManager {
    public final BillingClient client = new BillingClient();

    public interface PurchaseListener {
        void onPurchaseResult(boolean paid, String productId);
    }

    public void launchPurchase(Activity activity, String productId, String productType, PurchaseListener listener) {
        client.launchBillingFlow(activity, productId, productType,
                (responseCode, id) -> listener.onPurchaseResult(responseCode == BillingClient.OK, id));
    }
}
