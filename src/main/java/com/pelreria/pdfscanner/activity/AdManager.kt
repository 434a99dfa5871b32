package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.util.Log

/**
 * Shows an ad before a step, then goes on with the step. No ad can load in this build (there is no
 * ads SDK here), so the step goes on at once, as after a failed load.
 */
object AdManager {
    fun showAd(activity: Activity, onAdFinished: () -> Unit) {
        Log.i("AdManager", "ad not available")
        // The step runs on the caller's thread, before showAd returns.
        onAdFinished()
    }
}
