/*
 * Forwards each progress value to the ImageToPdfActivity when one was given, else to the
 * AllScanGroupActivity.
 */
package com.pelreria.pdfscanner.activity

import android.util.Log

/**
 * Listener for updating progress while the image paths are created
 *
 */
class PathsProgressListener(private val context: AllScanGroupActivity?) : (Int) -> Unit {
    private var activity: ImageToPdfActivity? = null

    constructor(activity: ImageToPdfActivity) : this(null) {
        this.activity = activity
    }

    override fun invoke(progress: Int) {
        activity?.let {
            Log.d("ImagetoPDFBilal1", "initProcessing: $progress")
            it.updateProgress(progress)
            return
        }
        // Reached only without an activity; a null context here throws NullPointerException.
        context!!.updateProgress(progress)
    }

}
