package com.pelreria.pdfscanner.viewmodels

import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calls onComplete exactly once: false for an empty group or any exception, else via sharePdfUri;
 * UI calls hop to the main thread.
 */
suspend fun PdfGroupManagement.runShareGroupAsPdf(
    groupName: String,
    onComplete: (Boolean) -> Unit,
) {
    try {
        val docs = getGroupDocuments(groupName)
        if(docs.isEmpty()) {
            withContext(Dispatchers.Main) {
                showNoDocumentFound(onComplete)
            }
            return
        }
        val bitmaps = convertDocsToBitmaps(docs)
        // A null result is turned into an exception so the catch reports failure.
        val pdfFile = createPDF(groupName, bitmaps, true, null)
            ?: throw Exception("Failed to create PDF")
        val uriForFile = FileProvider.getUriForFile(
            context, "${context.packageName}.provider", pdfFile
        )
        withContext(Dispatchers.Main) {
            sharePdfUri(onComplete, uriForFile)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            reportFailure(onComplete)
        }
    } finally {
        // The progress dialog is dismissed on every path, including the early return for an empty
        // group.
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
        }
    }
}
