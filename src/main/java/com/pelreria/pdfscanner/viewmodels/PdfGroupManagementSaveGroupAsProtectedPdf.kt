package com.pelreria.pdfscanner.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the caller's dispatcher; each callback and UI step below is switched to the main thread.
 */
internal suspend fun PdfGroupManagement.saveGroupAsProtectedPdf(
    groupName: String,
    password: String,
    onComplete: (Boolean) -> Unit
) {
    try {
        val docs = getGroupDocuments(groupName)
        // An empty group is reported, but the PDF is still created afterwards
        if (docs.isEmpty()) {
            withContext(Dispatchers.Main) {
                notifyEmptyGroup(onComplete)
            }
        }
        val bitmaps = convertDocsToBitmaps(docs)
        val file = createPDF(groupName, bitmaps, false, password)
        withContext(Dispatchers.Main) {
            notifyProtectedPdfSaved(onComplete, file)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception from loading, conversion or PDF creation is reported here as a failure.
        withContext(Dispatchers.Main) {
            notifyProtectedPdfFailed(onComplete)
        }
    } finally {
        // Runs after both success and failure, so the progress indicator is always dismissed.
        withContext(Dispatchers.Main) {
            dismissProtectedPdfProgress()
        }
    }
}
