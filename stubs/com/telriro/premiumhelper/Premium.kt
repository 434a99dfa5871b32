// Stand-in for the premium SDK (com.telriro.premiumhelper): not the SDK, only the members the app calls.
package com.telriro.premiumhelper

import android.app.Activity
import android.util.Log

/** Purchase state. No purchase can be made here, so it answers false unless a test sets it. */
object Premium {
    @JvmStatic
    var activePurchase = false

    @JvmStatic
    fun hasActivePurchase(): Boolean = activePurchase

    /** The SDK's purchase screen. No purchase can be made here, so it opens nothing and grants nothing. */
    @JvmStatic
    fun launch(activity: Activity) {
        Log.i("Premium", "purchase screen not available")
    }
}
