// Stand-in for the premium SDK (com.telriro.premiumhelper): not the SDK, only the members the app calls.
package com.telriro.premiumhelper

/** Purchase state. No purchase can be made here, so it answers false unless a test sets it. */
object Premium {
    @JvmStatic
    var activePurchase = false

    @JvmStatic
    fun hasActivePurchase(): Boolean = activePurchase
}
