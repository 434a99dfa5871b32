/*
 * Forwards each progress value from the save task to the activity's updateProgress.
 */
package com.pelreria.pdfscanner.activity

class SaveAndProcessBitmapsTaskProgressCallback (private val activity: CropAndEditorDocumentActivity) : CropAndEditorDocumentActivity.ProgressCallback {
    
    override fun onProgress(progress: Int) {
        activity . updateProgress(progress)
    }
}
