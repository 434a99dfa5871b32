package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference

import com.pelreria.pdfscanner.utils.GlobalConstans
import com.syderia.androidwm.utils.Fft
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.PremiumHelperUtils

import kotlinx.coroutines.launch

import unnamed.PdfWatermarker

class WatermarkResultCallback(private val context: Context) : ActivityResultCallback<ActivityResult>, Preference.OnPreferenceClickListener {
    override fun onActivityResult(result: ActivityResult) {
        val activity = context as AllScanGroupActivity
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { selectedPdfUri ->
                GlobalConstans.watermarkUri = selectedPdfUri
                activity.ProcessDialog.show()
                val watermarker = PdfWatermarker(activity)
                // Watermarking runs in a coroutine tied to the activity lifecycle, so it is
                // cancelled if the activity is destroyed.
                Fft.getLifecycleScope(activity).launch {
                    applyWatermark(watermarker, activity)
                }
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // This expression has no effect on its own; the click only opens the configured privacy
        // URL.
        Premium.settingsApi
        (context as? Activity)?.let {
            PremiumHelperUtils.openUrl(
                it,
                PremiumHelper.getInstance().configuration.get(Configuration.PRIVACY_URL)
            )
        }
        return true
    }
}
