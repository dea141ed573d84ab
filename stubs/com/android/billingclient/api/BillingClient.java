// Stand-in for the Play Billing client (billing is not rebuilt). No store is connected, so a
// purchase flow answers BILLING_UNAVAILABLE: nothing is paid. Only a test's own call to
// approveNextPurchase() makes the next purchase flow answer OK. The answer comes later on the main
// thread, as the store's does.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    private static boolean approveNext;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, String productId);
    }

    /** For tests only: the next purchase flow is paid. */
    public static void approveNextPurchase() {
        approveNext = true;
    }

    public void launchBillingFlow(Activity activity, String productId, String productType,
                                  PurchasesUpdatedListener listener) {
        int responseCode = approveNext ? OK : BILLING_UNAVAILABLE;
        approveNext = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(responseCode, productId));
    }
}
