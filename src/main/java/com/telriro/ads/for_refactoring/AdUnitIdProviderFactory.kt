/*
 * Picks the ad unit ID provider that matches the configured ads provider and builds a new instance
 * on each call.
 */
package com.telriro.ads.for_refactoring

import com.telriro.ads.AdUnitIdProvider
import com.telriro.ads.admob.AdMobUnitIdProvider
import com.telriro.ads.applovin.AppLovinUnitIdProvider
import com.telriro.premiumhelper.configuration.Configuration

object AdUnitIdProviderFactory {
    @JvmStatic
    fun createAdUnitId(configuration: Configuration): AdUnitIdProvider = when (configuration.get(Configuration.ADS_PROVIDER)) {
        Configuration.AdsProvider.ADMOB -> AdMobUnitIdProvider()
        Configuration.AdsProvider.APPLOVIN -> AppLovinUnitIdProvider()
    }
}
