package com.pelreria.pdfscanner.appSubcription

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The app's own billing helper over Play Billing. It connects once when the app starts, asks the
 * store for the user's subscriptions and lifetime purchases, and saves whether any of them is
 * purchased; the ads read that saved answer and stay away from a purchaser.
 */
object GoogleBillingFs {
    private const val PREFS_NAME = "GoogleBillingFs"
    private const val KEY_SUBSCRIBED_OR_PURCHASED = "subscribed_or_purchased"

    /**
     * Set by initialize; reading the saved answer before that throws, as the property is lateinit.
     */
    lateinit var savedApplicationContext: Context
    private lateinit var billingClient: BillingClient

    /**
     * Kept in preferences, so the answer of the last store query holds until the next one.
     */
    @JvmStatic
    var isSubscribedOrPurchasedSaved: Boolean
        get() = savedApplicationContext.getSharedPreferences(PREFS_NAME, 0)
            .getBoolean(KEY_SUBSCRIBED_OR_PURCHASED, false)
        /**
         * Only the query result writes it; apply() updates the in-memory value at once and the
         * file later.
         */
        private set(value) {
            savedApplicationContext.getSharedPreferences(PREFS_NAME, 0).edit()
                .putBoolean(KEY_SUBSCRIBED_OR_PURCHASED, value).apply()
        }

    fun initialize(context: Context) {
        savedApplicationContext = context
        // A purchase made through the client changes what the user owns, so the store is asked again.
        billingClient = BillingClient.newBuilder(context)
            .setListener { _, _ -> queryPurchases() }
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup fails, no query runs and the saved answer stays as it was.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * The saved answer changes only when both queries succeed; a pending purchase does not count.
     */
    private fun queryPurchases() {
        // The lifetime query runs inside the subscription callback, so both results are at hand
        // when the answer is decided.
        billingClient.queryPurchasesAsync(purchasesOf(BillingClient.ProductType.SUBS)) { subscriptionsResult, subscriptions ->
            billingClient.queryPurchasesAsync(purchasesOf(BillingClient.ProductType.INAPP)) { inAppResult, inAppPurchases ->
                if (subscriptionsResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    inAppResult.responseCode == BillingClient.BillingResponseCode.OK
                ) {
                    // For example, a pending subscription with a purchased lifetime item gives
                    // true, and a pending one alone gives false. Empty lists give false.
                    isSubscribedOrPurchasedSaved = (subscriptions + inAppPurchases)
                        .any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                }
            }
        }
    }

    private fun purchasesOf(productType: String): QueryPurchasesParams =
        QueryPurchasesParams.newBuilder().setProductType(productType).build()
}
