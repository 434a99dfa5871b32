package com.pelreria.pdfscanner.viewmodels

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares one document image. onComplete gets true once the chooser is started, and false on any
 * exception, including a missing document.
 */
internal suspend fun PdfGroupManagement.shareSingleImage(
    groupName: String,
    position: Int,
    onComplete: (Boolean) -> Unit
) {
    try {
        val filteredList = getSingleDocument(groupName, position)
        if (filteredList == null) {
            throw Exception("Document not found")
        }

        val imageUri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(filteredList.group_doc_img))

        withContext(Dispatchers.Main) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // This grant lets the receiving app read the content URI without holding storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(shareIntent, "Share image"))
            onComplete(true)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            onComplete(false)
        }
    } finally {
        // The progress dialog is dismissed whether sharing succeeded or failed.
        withContext(Dispatchers.Main) {
            progressDialog.dismiss()
        }
    }
}
