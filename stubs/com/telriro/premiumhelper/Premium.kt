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

    /** The SDK's premium offer. Nothing can be bought here, so it opens nothing that grants premium. */
    @JvmStatic
    fun launch(activity: Activity) {
        Log.i("Premium", "premium offer asked for by " + activity.javaClass.simpleName)
    }
}
