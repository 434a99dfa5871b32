package com.pelreria.pdfscanner.ads

/** Told when the user has earned the reward of a rewarded ad. */
interface RewardCallback {
    /**
     * Implementers grant the reward here; nothing else in this interface signals it.
     */
    fun onRewardGranted()
}
