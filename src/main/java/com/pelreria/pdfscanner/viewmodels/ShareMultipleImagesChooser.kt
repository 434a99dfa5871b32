package com.pelreria.pdfscanner.viewmodels

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.pelreria.pdfscanner.R

/**
 * onComplete(true) only means the chooser opened, not that anything was shared.
 */
fun PdfGroupManagement.shareMultipleImagesChooser(imageUris: List<Uri>, groupName: String, onComplete: (Boolean) -> Unit) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        type = "image/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
        // Lets the chosen app read the content URIs without its own storage permission.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        putExtra(Intent.EXTRA_SUBJECT, groupName)
    }
    
    try {
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.shareAll)))
        onComplete(true)
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
        onComplete(false)
    }
}
