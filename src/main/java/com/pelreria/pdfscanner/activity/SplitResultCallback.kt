/*
 * Starts page extraction for the split tool. A RESULT_OK result with a URI clears the shared
 * bitmap list, shows the progress dialog and sets isFromDevice. It then launches
 * getPagesProgressively with a SplitProgressCallback on the activity's lifecycle scope.
 */
package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.pelreria.pdfscanner.utils.GlobalConstans

import kotlinx.coroutines.launch

class SplitResultCallback(private val context: Context) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any context other than an AllScanGroupActivity makes this cast throw, even when the
        // result is not OK.
        val activity = context as AllScanGroupActivity
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                GlobalConstans.extractedBitmaps.clear()
                activity.ProcessDialog.show()
                GlobalConstans.isFromDevice = true
                val progressCallback = SplitProgressCallback(activity)
                activity.lifecycleScope.launch { getPagesProgressively(activity, it, progressCallback) }
            }
        }
    }
}
