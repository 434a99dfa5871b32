/*
 * Logs the skip, marks the startup data as capped and still reports the Toto config result to the
 * tracker as a success.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

private suspend fun PremiumHelper.skipTotoConfigForCapping() {
    log.d("Toto configuration skipped due to capping")
    val tracker = StartupPerformanceTracker.getInstance()
    tracker.startupData?.isTotoConfigCapped = true
    tracker.setTotoConfigResult("success")
}
