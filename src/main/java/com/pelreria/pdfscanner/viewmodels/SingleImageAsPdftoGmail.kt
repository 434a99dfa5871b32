package com.pelreria.pdfscanner.viewmodels

import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of a group, builds a temporary PDF from it and hands its content URI to the mail
 * step; every failure reports false.
 */
internal suspend fun PdfGroupManagement.singleImageAsPdftoGmail(
    groupName: String,
    position: Int,
    onComplete: (Boolean) -> Unit,
    mailId: String
) {
    try {
        // A position outside the group's range gives null here, which ends up as
        // onComplete(false).
        val group = fetchSingleDocument(groupName, position) ?: throw Exception("Document not found")
        val bitmaps = convertDocsToBitmaps(listOf(group))
        val pdfFile = createPDF("${groupName}_$position", bitmaps, isTemporary = true, password = null) ?: throw Exception("Failed to create PDF")
        val uri = FileProvider.getUriForFile(context, "com.pelreria.pdfscanner.provider", pdfFile)
        withContext(Dispatchers.Main) {
            sendPdfToGmail(uri, groupName, mailId, onComplete)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            notifyPdfResult(onComplete, null)
        }
    } finally {
        // Runs after both success and failure, so the finishing step always follows the result.
        withContext(Dispatchers.Main) {
            finishSingleImageAsPdfToGmail()
        }
    }
}
