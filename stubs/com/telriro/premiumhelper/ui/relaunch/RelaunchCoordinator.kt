// Stand-in for the premium SDK (com.telriro.premiumhelper): not the SDK, only the members the app calls.
package com.telriro.premiumhelper.ui.relaunch

import android.app.Activity
import android.util.Log

/** The SDK's premium offering. No purchase can be made here: it logs the request and opens nothing. */
class RelaunchCoordinator {
    companion object {
        @JvmStatic
        fun showOffering(activity: Activity, source: String, theme: Int) {
            Log.i("RelaunchCoordinator", "offering requested by ${activity.localClassName} from $source")
        }
    }
}
