package com.pelreria.pdfscanner.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Convert the group to a PDF and notify the completion callback.
suspend fun PdfGroupManagement.saveGroupAsPdf(groupName: String, onComplete: (Boolean) -> Unit) {
    // The finally block always dismisses the progress dialog, including after the empty-group
    // early return and after a failure.
    try {
        val documentList = getGroupDocuments(groupName)
        if (documentList.isEmpty()) {
            // UI callbacks run on the main dispatcher; the group lookup and conversion stay on the
            // caller's context.
            withContext(Dispatchers.Main) {
                notifyNoDocuments(onComplete)
            }
            return
        }
        val bitmapList = convertDocsToBitmaps(documentList)
        val resultFile = createPDF(groupName, bitmapList, false, null)
        withContext(Dispatchers.Main) {
            notifyPdfSaved(resultFile, onComplete)
        }
    } catch (e: Exception) {
        // Failures are only logged here; the caller sees them as onComplete(false).
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            reportSaveFailure(onComplete)
        }
    } finally {
        withContext(Dispatchers.Main) {
            dismissSaveProgress()
        }
    }
}
