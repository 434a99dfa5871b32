package com.pelreria.pdfscanner.viewmodels

import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Share a single image as PDF
 */
suspend fun PdfGroupManagement.shareSingleImageAsPdf(
    groupName: String,
    position: Int,
    onComplete: (Boolean) -> Unit
) {
    // Any failure, including a null document or PDF path, reports false; the dialog is dismissed
    // in every case.
    try {
        val doc = getSingleDocument(groupName, position)
        doc?.let { document ->
            val bitmaps = convertDocsToBitmaps(listOf(document))
            // For example, group "Receipts" at position 3 gives the file name "Receipts_3".
            val fileName = "${groupName}_$position"
            val pdfPath = createPDF(fileName, bitmaps, true, null)
            pdfPath?.let { path ->
                val authority = "${context.packageName}.provider"
                // The authority must match the provider declared as packageName plus ".provider",
                // or this call throws and the share reports false.
                val contentUri = FileProvider.getUriForFile(context, authority, path)
                // Starting the chooser and invoking the callback happen on the main thread.
                withContext(Dispatchers.Main) {
                    val share = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        // Lets the receiving app read the content URI without file permissions.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    context.startActivity(Intent.createChooser(share, "Share PDF"))
                    onComplete(true)
                }
            } ?: throw Exception("Failed to create PDF")
        } ?: throw Exception("Document not found")
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            onComplete(false)
        }
    } finally {
        // Runs after success and failure alike, so the dialog never stays open.
        withContext(Dispatchers.Main) {
            progressDialog.dismiss()
        }
    }
}
