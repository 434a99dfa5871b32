/*
 * Starts the watermark flow. A PDF URI from a RESULT_OK result is stored in
 * GlobalConstans.watermarkUri and the progress dialog is shown. Then a
 * WatermarkActivityLauncherTask built around a PdfWatermarker runs in the activity's lifecycle
 * scope.
 */
package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.pelreria.pdfscanner.utils.GlobalConstans

import kotlinx.coroutines.launch

import com.pelreria.pdfscanner.utils.PdfWatermarker

class WatermarkResultCallback(private val context: Context) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = context as AllScanGroupActivity
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { selectedPdfUri ->
                GlobalConstans.watermarkUri = selectedPdfUri
                activity.ProcessDialog.show()
                val watermarker = PdfWatermarker(activity)
                activity.lifecycleScope.launch {
                    WatermarkActivityLauncherTask(watermarker, activity).run()
                }
            }
        }
    }
}
