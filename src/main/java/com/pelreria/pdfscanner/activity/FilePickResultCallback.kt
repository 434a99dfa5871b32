/*
 * Collects the URIs returned by a file picker. If there are enough of them for the current tool,
 * it hands them to the activity's processPdfList in a coroutine tied to the activity's lifecycle.
 */
package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.pelreria.pdfscanner.utils.GlobalConstans

import kotlinx.coroutines.launch

class FilePickResultCallback(private val context: Context) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The constructor accepts any Context, but this cast throws unless the context is an
        // AllScanGroupActivity.
        val activity = context as AllScanGroupActivity
        Log.d("ActivityResult", "Activity result received")
        if (result.resultCode == Activity.RESULT_OK) {
            val imageUris = mutableListOf<Uri>()
            // A multi-select result carries clipData, whose items are added in order. Only when
            // clipData is absent does the single data URI become the one entry.
            result.data?.clipData?.let { clipData ->
                val itemCount = clipData.itemCount
                repeat(itemCount) {
                    val imageUri = clipData.getItemAt(it).uri
                    imageUris.add(imageUri)
                }
            } ?: result.data?.data?.let { selectedImageUri ->
                imageUris.add(selectedImageUri)
            }

            // Merging needs at least two files, so there one URI (or none) is dropped; an import
            // takes one or more.
            if (imageUris.size > 1 || (GlobalConstans.currentTool == "importpdf" && imageUris.isNotEmpty())) {
                // For example, one URI with currentTool "importpdf" launches processing, while one
                // URI for any other tool launches nothing.
                activity.lifecycleScope.launch { activity.processPdfList(imageUris, activity, pageProgressLogger) }
            }
        } else {
            Log.d("ActivityResult", "Result code not OK: ${result.resultCode}")
        }
    }
}
