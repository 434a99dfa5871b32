/*
 * Handles the result of a document pick for the digital-signature flow. When the picker returns
 * RESULT_OK with a URI, it marks the source as the device and opens DigitalSignatureActivity with
 * that document, fading between the screens.
 */
package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.pelreria.pdfscanner.esign.digital_signer.DigitalSignatureActivity
import com.pelreria.pdfscanner.utils.GlobalConstans

class DigitalSignatureResultCallback(private val activity: AllScanGroupActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick, or a result without a data URI, does nothing, so no screen opens.
            result.data?.data?.let { selectedPdfUri ->
                GlobalConstans.isFromDevice = true
                val intent = Intent(activity, DigitalSignatureActivity::class.java)
                // The URI travels as a string under "file_data", along with the name that
                // getFileName derives from the same URI.
                intent.putExtra("file_data", selectedPdfUri.toString())
                intent.putExtra("file_name", activity.getFileName(selectedPdfUri))
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        activity,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    ).toBundle()
                )
            }
        }
    }
}
