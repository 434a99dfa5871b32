package com.pelreria.pdfscanner.viewmodels

import android.content.Intent
import android.net.Uri

/**
 * Open share chooser for protected PDF
 */
internal fun PdfGroupManagement.shareProtectedPdfChooser(
    contentUri: Uri,
    onComplete: (Boolean) -> Unit
) {
    // The caller must supply a content URI the receiving app can be granted read access to.
    val share = Intent().apply {
        action = Intent.ACTION_SEND
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, contentUri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(share, "Share Protected PDF"))
    // True means the chooser opened, not that the file was sent.
    onComplete(true)
}
