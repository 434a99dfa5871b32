/*
 * Serves as an (Int) -> Unit callback that hands progress to updateProgress.
 */
package com.pelreria.pdfscanner.activity

/**
 * Listener for updating progress
 *
 */
class ProgressUpdateListener(private val context: AllScanGroupActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        context.updateProgress(progress)
    }

}
