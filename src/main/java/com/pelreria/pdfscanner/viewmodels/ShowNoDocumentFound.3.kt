package com.pelreria.pdfscanner.viewmodels

import android.widget.Toast
import com.pelreria.pdfscanner.R

/**
 * Call on the main thread, since it shows a Toast and calls onComplete directly.
 */
fun showNoDocumentFound(
    management: PdfGroupManagement,
    onComplete: (Boolean) -> Unit
) {
    val context = management.context
    Toast.makeText(context, context.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
    onComplete(false)
}
