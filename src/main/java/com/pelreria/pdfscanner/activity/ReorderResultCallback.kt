/*
 * On a RESULT_OK pick with a URI, it empties the shared extracted-bitmap list and shows the
 * activity's progress dialog. It then marks the source as the device and loads the pages with
 * getPagesProgressively, reporting progress through a ReorderProgressUpdater.
 */
package com.pelreria.pdfscanner.activity

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.pelreria.pdfscanner.utils.GlobalConstans

import kotlinx.coroutines.launch

class ReorderResultCallback(private val activity: AllScanGroupActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                // The list is cleared before the load is launched, so it starts empty for this
                // document.
                GlobalConstans.extractedBitmaps.clear()
                activity.ProcessDialog.show()
                GlobalConstans.isFromDevice = true
                val progressCallback = ReorderProgressUpdater(activity)
                activity.lifecycleScope.launch { getPagesProgressively(activity, it, progressCallback) }
            }
        }
    }
}
