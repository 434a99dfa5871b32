package com.pelreria.pdfscanner.viewmodels

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a PDF from the single document at position in groupName and reports the outcome through
 * onComplete on Main.
 */
internal suspend fun PdfGroupManagement.runSaveSingleImageAsPdf(
    groupName: String,
    position: Int,
    onComplete: (Boolean) -> Unit
) {
    try {
        // A missing document is thrown so the catch reports failure.
        val doc = getSingleDocument(groupName, position)
            ?: throw Exception("Document not found")

        val singleDocList = listOf(doc)
        val bitmapList = convertDocsToBitmaps(singleDocList)

        // For example, group "Receipts" at position 2 gives the title "Receipts_2".
        val title = "${groupName}_$position"

        val pdfFile = createPDF(title, bitmapList, false, null)

        withContext(Dispatchers.Main) {
            notifySingleImagePdfSaved(onComplete, pdfFile)
        }
    } catch (e: Exception) {
        Log.d("DevSavingPDF", "saveSingleImageAsPdf: ${e.message}")
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            notifySingleImagePdfFailed(onComplete)
        }
    } finally {
        // The dialog is dismissed whether or not the PDF was made.
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
        }
    }
}
