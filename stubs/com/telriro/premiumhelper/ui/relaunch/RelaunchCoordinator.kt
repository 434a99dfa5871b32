// Stand-in for the premium SDK (com.telriro.premiumhelper): not the SDK, only the members the app calls.
package com.telriro.premiumhelper.ui.relaunch

import android.app.Activity
import android.util.Log

/** The SDK's offer screen. No purchase can be made here, so it shows nothing and grants nothing. */
class RelaunchCoordinator {
    companion object {
        @JvmStatic
        fun showOffering(activity: Activity, source: String, theme: Int) {
            Log.i("RelaunchCoordinator", "offering not available: $source")
        }
    }
}
