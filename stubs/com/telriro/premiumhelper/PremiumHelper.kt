// Stand-in for the premium SDK (com.telriro.premiumhelper): not the SDK, only the members the app calls.
package com.telriro.premiumhelper

import android.app.Application
import androidx.appcompat.app.AppCompatActivity

/** The SDK's entry point: holds the configuration that the Application gives it. */
class PremiumHelper private constructor(
    val application: Application,
    val configuration: PremiumHelperConfiguration,
) {
    /** Where the SDK would ask for a rating or show an ad; the stand-in does nothing. */
    fun onHappyMoment(activity: AppCompatActivity, delay: Int = 0) {}
    val analytics = Analytics()

    /** The SDK would skip its next app-start screen (an ad or offer); the stand-in shows none. */
    fun ignoreNextAppStart() {}

    companion object {
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            instance = PremiumHelper(application, configuration)
        }

        @JvmStatic
        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper is not initialized")
    }
}
