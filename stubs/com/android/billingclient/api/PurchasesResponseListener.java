// Stand-in for Play Billing (com.android.billingclient; not served): the purchase query callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
