package com.pelreria.pdfscanner.viewmodels

import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs off the main thread, so every callback and UI call switches to Dispatchers.Main. The
 * finally block calls cleanup after both success and failure.
 */
internal suspend fun PdfGroupManagement.shareMultipleImages(
    groupName: String,
    onComplete: (Boolean) -> Unit
) {
    try {
        val filteredList = getGroupDocuments(groupName)
        if (filteredList.isEmpty()) {
            withContext(Dispatchers.Main) {
                showNoDocuments(onComplete)
            }
        }
        // The authority is the package name plus ".provider", so it must match the FileProvider
        // this app declares.
        val imageUris = filteredList.map { document ->
            FileProvider.getUriForFile(context, context.packageName + ".provider", File(document.group_doc_img))
        }
        withContext(Dispatchers.Main) {
            completeShare(onComplete, imageUris, groupName)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            showFailure(onComplete)
        }
    } finally {
        withContext(Dispatchers.Main) {
            cleanup()
        }
    }
}
