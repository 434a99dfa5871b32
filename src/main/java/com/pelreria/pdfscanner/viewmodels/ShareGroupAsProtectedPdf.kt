package com.pelreria.pdfscanner.viewmodels

import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports through onComplete exactly once: false when the group is empty, PDF creation fails or
 * anything throws. The progress dialog is dismissed on the main thread in every case, including
 * the early return.
 */
suspend fun PdfGroupManagement.shareGroupAsProtectedPdf(
    groupName: String,
    password: String,
    onComplete: (Boolean) -> Unit
) {
    try {
        val docs = getGroupDocuments(groupName)
        if (docs.isEmpty()) {
            withContext(Dispatchers.Main) {
                showNoDocumentFound(onComplete)
            }
            return
        }
        val bitmaps = convertDocsToBitmaps(docs)
        val pdfFile = createPDF(groupName, bitmaps, isSecured = true, password)
        pdfFile?.let { file ->
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file
            )
            withContext(Dispatchers.Main) {
                shareProtectedPdf(onComplete, uri)
            }
        } ?: throw Exception("Failed to create protected PDF")
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            onComplete(false)
        }
    } finally {
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
        }
    }
}
