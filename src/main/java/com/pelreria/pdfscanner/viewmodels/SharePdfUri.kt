package com.pelreria.pdfscanner.viewmodels

import android.content.Intent
import android.net.Uri

fun sharePdfUri(
    management: PdfGroupManagement,
    onComplete: (Boolean) -> Unit,
    uri: Uri
) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "application/pdf"
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // Without this flag the receiving app cannot read the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    management.context.startActivity(Intent.createChooser(intent, "Share PDF"))
    // True only means the chooser was started, not that sharing finished.
    onComplete(true) // mark as success
}
