/*
 * Launches a refresh of active purchases on GlobalScope without the caller waiting for it.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private fun PremiumHelper.onStartPurchases() {
    // Refresh the active purchases.
    GlobalScope.launch {
        billing.getActivePurchases()
    }
}
