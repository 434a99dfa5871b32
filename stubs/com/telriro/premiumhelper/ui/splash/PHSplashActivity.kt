// Stand-in for the premium SDK (com.telriro.premiumhelper): not the SDK, only the members the app calls.
package com.telriro.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.PremiumHelper

/**
 * The splash base: after a short show it opens the screen the Application configured (the intro
 * when there is one, else the main screen) and closes itself.
 */
open class PHSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).postDelayed({ openNext() }, SPLASH_MILLIS)
    }

    private fun openNext() {
        if (isFinishing) return
        val config = PremiumHelper.getInstance().configuration
        startActivity(Intent(this, config.introActivityClass ?: config.mainActivityClass))
        finish()
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
