package com.pelreria.pdfscanner.appSubcription

import android.app.Application
import android.content.Context
import com.pelreria.pdfscanner.activity.MainActivity
import com.pelreria.pdfscanner.ads.AppOpenManager
import com.pelreria.pdfscanner.appIntro.IntroActivity
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.PremiumHelperConfiguration

/**
 * The Application. Holds the process-wide context that GlobalConstans and the subscription model
 * read, tells the premium SDK which screens follow the splash, asks the store for the user's
 * purchases and starts the app open ads.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set first: GlobalConstans and the subscription model read these, and reading a lateinit
        // before it is set throws.
        context = this
        thisApp = this
        GlobalConstans.dbHelper = DBHelper(this)
        PremiumHelper.initialize(
            this,
            PremiumHelperConfiguration(MainActivity::class.java, IntroActivity::class.java)
        )
        GoogleBillingFs.initialize(this)
        // Billing starts before the ads, which read its saved answer; until the store replies they
        // see the previous one.
        AppOpenManager(this)
    }

    companion object {
        lateinit var context: Context
        lateinit var thisApp: App
    }
}
