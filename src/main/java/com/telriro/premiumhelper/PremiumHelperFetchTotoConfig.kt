/*
 * Fetches the Toto config and records its start and end times in the startup tracker, even when no
 * startup data exists. On success it stores the call time in the capping object and in
 * preferences. On error it reports back to the caller through the shared ref.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.onError
import com.telriro.premiumhelper.util.onSuccess
import kotlin.jvm.internal.Ref

private suspend fun PremiumHelper.fetchTotoConfig(isCached: Ref.BooleanRef) {
    // Track Toto config fetch start
    StartupPerformanceTracker.getInstance().startupData?.totoConfigStartTimestamp =
        System.currentTimeMillis()

    val result = totoFeature.getConfig()
    result.onSuccess {
        StartupPerformanceTracker.getInstance().startupData?.totoConfigEndTimestamp =
            System.currentTimeMillis()
        // Update last call time on success
        totoConfigCapping.last_call_time = System.currentTimeMillis()

        preferences.set(System.currentTimeMillis(), "toto_get_config_timestamp")
    }
    result.onError {
        StartupPerformanceTracker.getInstance().startupData?.totoConfigEndTimestamp =
            System.currentTimeMillis()
        // Clears the caller's flag so the caller can see that this fetch failed.
        isCached.element = false
    }
}
