/*
 * Holds the paywall state: it converts queried subscription products into
 * PremiumCustomSkuDetailModel items, remembers the selected plan index, and forwards results to a
 * view through viewCallBack. The view sets viewCallBack first. Billing code then calls
 * setSubscriptionSkuDetails with query results, and onPurchased after a purchase. Every
 * notification is skipped while viewCallBack is null.
 */
package com.pelreria.pdfscanner.appSubcription

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

class PremiumSubscriptionViewModel(
    val subscriptionProductsList: ArrayList<QueryProductDetailsParams.Product>?,
    val lifeTimeProductsList: ArrayList<QueryProductDetailsParams.Product>?
) {

    companion object {

        /**
         * Null input yields an empty list. Each item's baseWeeklyPrice is reset to 0, then set to
         * price / 4 for the monthly id and price / 52 for the yearly id, so 52.0 a year becomes
         * 1.0 a week. Other ids keep 0.
         */
        fun convertSkuDetailsToCustomSkuDetails(it: List<ProductDetails>?): java.util.ArrayList<PremiumCustomSkuDetailModel> {
            val subscriptionCustomSkuList = ArrayList<PremiumCustomSkuDetailModel>()

            it?.forEach { skuDetail ->
                subscriptionCustomSkuList.add(PremiumCustomSkuDetailModel(skuDetail).apply {
                    baseWeeklyPrice = 0f

                    if (billingSkuDetail.productId == "quick_monthly") {
                        baseWeeklyPrice = price / 4
                        Log.d("getPrece", "setYearlyView1: $baseWeeklyPrice")
                        Log.d("getPrece", "setYearlyView2: ${0}")

                    } else if (billingSkuDetail.productId == "quick_yearly") {

                        baseWeeklyPrice = price / 52
                        Log.d("getPrece", "setYearlyView3: $baseWeeklyPrice")
                        Log.d("getPrece", "setYearlyView4: ${0}")
                    }
                })
            }
            return subscriptionCustomSkuList
        }

    }

    var subscriptionCustomSkuList: ArrayList<PremiumCustomSkuDetailModel>? = null

    fun onPurchased() {
        Log.e("BillingClass", "A")
        Log.e("BillingClass", "B")
        Log.e("BillingClass", "B1 ${viewCallBack}")
        viewCallBack?.activityResultOkAndFinish()
        Log.e("BillingClass", "B2")
    }

    var selectedPlan = 0

    /**
     * The index is stored even when it is out of range or the list is not loaded yet. The view is
     * told only for a valid index into a loaded list.
     */
    fun planSelected(index: Int) {
        this.selectedPlan = index
        subscriptionCustomSkuList?.let { list ->
            Log.d("itSubscriptionCustomSkt", "planSelected: ${list.size}")
        }
        subscriptionCustomSkuList?.let { list ->
            if (index in list.indices) viewCallBack?.planSelected(list[index])
        }
    }

    /**
     * Does nothing unless a subscription product list was given. The converted list is stored
     * either way, but the view is notified only when every requested product came back, that is,
     * when the sizes match and are non-zero.
     */
    fun setSubscriptionSkuDetails(skuList: List<ProductDetails>) {
        if (subscriptionProductsList != null) {
            val convertSkuDetailsToCustomSkuDetails = convertSkuDetailsToCustomSkuDetails(skuList)
            this.subscriptionCustomSkuList = convertSkuDetailsToCustomSkuDetails

            if (subscriptionProductsList.size == convertSkuDetailsToCustomSkuDetails.size &&
                convertSkuDetailsToCustomSkuDetails.isNotEmpty()
            ) {
                viewCallBack?.subscriptionProductDetailsCallBack(convertSkuDetailsToCustomSkuDetails)
            }
        }
    }

    var viewCallBack: PremiumSubscriptionViewModelCallBack? = null

    interface PremiumSubscriptionViewModelCallBack {
        fun activityResultOkAndFinish()
        fun planSelected(customSkuDetail: PremiumCustomSkuDetailModel)
        fun subscriptionProductDetailsCallBack(subscriptionSkus: ArrayList<PremiumCustomSkuDetailModel>)
        fun lifetimeProductDetailsCallBack(lifeTimeSkus: ArrayList<PremiumCustomSkuDetailModel>)
    }
}
