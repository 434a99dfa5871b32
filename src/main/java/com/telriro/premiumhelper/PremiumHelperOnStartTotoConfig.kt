/*
 * Fetches the Toto config; only on success does it record the call time and refresh the billing
 * offer cache.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.onSuccess

private suspend fun PremiumHelper.onStartTotoConfig() {
    totoFeature.getConfig().onSuccess {
        totoConfigCapping.last_call_time = System.currentTimeMillis()
        preferences.set(System.currentTimeMillis(), "toto_get_config_timestamp")
        billing.updateOfferCache()
    }
}
