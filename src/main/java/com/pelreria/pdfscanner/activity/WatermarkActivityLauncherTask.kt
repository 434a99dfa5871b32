/*
 * Reads the watermark text, colour, opacity, size and angle from preferences and stamps them onto
 * the PDF at the shared watermark URI on the IO dispatcher. The finished file then goes to the
 * activity on the main thread. The callback given to addWatermark passes font size, angle and
 * opacity back to the activity, and once any call reports an error the output stays marked as
 * protected.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.Color
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.utils.GlobalConstans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.pelreria.pdfscanner.utils.PdfWatermarker

class WatermarkActivityLauncherTask(private val pdfWatermarker: PdfWatermarker, private val activity: AllScanGroupActivity) {

    suspend fun run() = withContext(Dispatchers.IO) {

            var isProtected = false
            // Throws NullPointerException if no watermark URI was set before run.
            val watermarkUri = GlobalConstans.watermarkUri!!
            val defaultText = activity.getString(R.string.confidential)
            val watermarkText = activity.sharedPreferences.getString("wtext", defaultText) ?: defaultText
            val watermarkColor = activity.sharedPreferences.getInt("wcolor", Color.BLACK)
            val watermarkOpacity = activity.getFloat("wopacity", 0.5f)
            val watermarkSize = activity.getFloat("wsize", 40f)
            val watermarkAngle = activity.getFloat("wangle", 45f)

            val outputFile = pdfWatermarker.addWatermark(
                watermarkUri,
                watermarkText,
                watermarkColor,
                watermarkOpacity,
                watermarkSize,
                watermarkAngle
            ) { fontSize: Int, angle: Int, opacity: Int, error: Boolean ->
                isProtected = if (error) true else isProtected
                withContext(Dispatchers.Main) {
                    activity.updateWatermarkSettings(fontSize, angle, opacity)
                }
            }
            withContext(Dispatchers.Main) {
                activity.saveWatermarkedFile(isProtected, outputFile)
            }
    }

}
