package com.pelreria.pdfscanner.viewmodels

import android.widget.Toast
import com.pelreria.pdfscanner.R

/**
 * Must run on the main thread, since it shows a Toast; it always reports false.
 */
fun PdfGroupManagement.showNoDocumentFound(onComplete: (Boolean) -> Unit) {
    Toast.makeText(
        context,
        context.getString(R.string.noDocumentFound),
        Toast.LENGTH_SHORT
    ).show()
    onComplete(false)
}
