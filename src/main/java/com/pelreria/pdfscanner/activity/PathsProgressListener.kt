package com.pelreria.pdfscanner.activity

/**
 * Listener for updating progress while the image paths are created
 *
 */
class PathsProgressListener(private val context: AllScanGroupActivity) : (Int) -> Unit {
    /**
     * Hands the progress value to context.updateProgress without changing it while paths are
     * created.
     */
    override fun invoke(progress: Int) {
        context.updateProgress(progress)
    }

}
