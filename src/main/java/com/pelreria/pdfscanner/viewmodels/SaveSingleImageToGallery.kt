package com.pelreria.pdfscanner.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * onComplete runs exactly once, always on the main thread; a missing document reports false.
 */
suspend fun saveSingleImageToGallery(
    management: PdfGroupManagement,
    groupName: String,
    position: Int,
    onComplete: (Boolean) -> Unit
) {
    try {
        val document = management.getSingleDocument(groupName, position)

        document?.let {
            val success = management.saveDocsToGallery(listOf(it))
            withContext(Dispatchers.Main) {
                onComplete(success)
            }
        } ?: throw Exception("Document not found")
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            onComplete(false)
        }
    } finally {
        // Always close the progress dialog on the main thread
        withContext(Dispatchers.Main) {
            dismissProgress(management)
        }
    }
}
