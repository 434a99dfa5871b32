// Stand-in for Play Billing's BillingClient (com.android.billingclient; not served): the store is
// not here, so the connection succeeds and the purchase queries return what a test put in
// ownedPurchases, which is nothing unless a test's own call adds a purchase. Answers on the main thread.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    /** The purchases the store would return, by product type; only a test may fill it. */
    public static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        handler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // Copied now, so later test edits miss this answer.
        List<Purchase> purchases = new ArrayList<>(ownedPurchases.getOrDefault(params.getProductType(), List.of()));
        handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    /** No purchase flow runs here, so the purchases-updated listener is never called. */
    public static final class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener or pending purchases enabled; Play Billing throws then.
         */
        public BillingClient build() {
            return new BillingClient();
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }
}
