// Stand-in for the premium SDK (com.telriro.premiumhelper): not the SDK, only the members the app calls.
package com.telriro.premiumhelper

import android.util.Log

/** The SDK's analytics: logs each event. */
class Analytics {
    fun sendEvent(name: String) {
        Log.i("Analytics", "event $name")
    }
}
