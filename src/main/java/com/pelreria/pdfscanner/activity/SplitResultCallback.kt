package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference

import com.pelreria.pdfscanner.utils.GlobalConstans
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper

class SplitResultCallback(private val context: Context) : ActivityResultCallback<ActivityResult>, Preference.OnPreferenceClickListener {
    override fun onActivityResult(result: ActivityResult) {
        val activity = context as AllScanGroupActivity
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                // Bitmaps from any previous extraction are cleared so the split result contains
                // only pages of this document.
                GlobalConstans.extractedBitmaps.clear()
                activity.ProcessDialog.show()
                GlobalConstans.isFromDevice = true
                val progressCallback = splitProgressCallback(activity)
                activity.getPagesProgressively(it, progressCallback)
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        Premium.settingsApi
        (context as? AppCompatActivity)?.let {
            PremiumHelper.getInstance().rateHelper
                .showRateIntentDialog(it.supportFragmentManager, -1, "preferences", null)
        }
        return true
    }
}
