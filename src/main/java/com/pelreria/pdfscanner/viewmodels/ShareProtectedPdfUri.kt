package com.pelreria.pdfscanner.viewmodels

import android.content.Intent
import android.net.Uri

fun PdfGroupManagement.shareProtectedPdfUri(
    onComplete: (Boolean) -> Unit,
    uri: Uri,
) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI without holding a permission of its own.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    context.startActivity(Intent.createChooser(shareIntent, "Share Protected PDF"))
    // Reports success once the chooser opens, whether or not anything is actually shared.
    onComplete.invoke(true)
}
