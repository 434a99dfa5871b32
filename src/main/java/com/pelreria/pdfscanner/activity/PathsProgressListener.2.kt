package com.pelreria.pdfscanner.activity

import android.util.Log

/**
 * Forwards each progress value unchanged to the activity; only the log tag differs from the other
 * listeners.
 */
class PathsProgressListener(private val activity: ImageToPdfActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        Log.d("ImagetoPDFBilal1", "initProcessing: $progress")
        activity.updateProgress(progress)
    }
}
