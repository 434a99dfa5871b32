// Stand-in for Play Billing (com.android.billingclient; not served): a purchase record in the
// store's JSON form; a purchaseState of 4 is pending, anything else purchased.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject parsedJson;

    /**
     * The signature is dropped; Play Billing returns it from getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        parsedJson = new JSONObject(jsonPurchaseInfo);
    }

    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
