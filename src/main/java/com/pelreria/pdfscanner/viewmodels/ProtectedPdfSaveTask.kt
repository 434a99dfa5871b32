package com.pelreria.pdfscanner.viewmodels

import com.pelreria.pdfscanner.models.DBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one stored document, renders it to bitmaps and writes a password-protected PDF; onComplete
 * runs on the main thread exactly once.
 */
suspend fun protectedPdfSaveTask(
    management: PdfGroupManagement,
    groupName: String,
    position: Int,
    password: String,
    onComplete: (Boolean) -> Unit,
) {
    try {
        val document: DBModel = management.getSingleDocument(groupName, position)
            ?: throw Exception("Document not found")
        val bitmapList = management.convertDocsToBitmaps(listOf(document))
        val pdf = management.createPDF("${groupName}_$position", bitmapList, false, password)
        // A null PDF counts as failure, same as a thrown exception.
        withContext(Dispatchers.Main) {
            if (pdf != null) {
                notifySaveResult(onComplete, true)
            } else {
                notifySaveFailed(onComplete)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            notifySaveFailed(onComplete)
        }
    } finally {
        // Runs on success and failure alike, so the progress dialog is always dismissed after
        // onComplete.
        withContext(Dispatchers.Main) {
            dismissProgress(management)
        }
    }
}
