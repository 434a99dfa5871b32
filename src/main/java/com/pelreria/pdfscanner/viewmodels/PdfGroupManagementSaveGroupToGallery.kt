package com.pelreria.pdfscanner.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves every document of the group; the write runs on IO, while onComplete and UI steps run on
 * Main.
 */
internal suspend fun PdfGroupManagement.runSaveGroupToGallery(
    groupName: String,
    onComplete: (Boolean) -> Unit
) {
    try {
        val docs = getGroupDocuments(groupName)
        if (docs.isEmpty()) {
            withContext(Dispatchers.Main) {
                notifyEmptyGroup(onComplete)
            }
        }
        val result =
            withContext(Dispatchers.IO) {
                saveDocsToGallery(docs)
            }
        withContext(Dispatchers.Main) {
            notifyGroupSaved(onComplete, result)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            notifyGroupSaveFailed(onComplete)
        }
    } finally {
        // Runs after success and failure alike, so the save is always finished on the main thread.
        withContext(Dispatchers.Main) {
            finishGroupSave()
        }
    }
}
