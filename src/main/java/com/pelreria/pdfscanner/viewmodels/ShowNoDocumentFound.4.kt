package com.pelreria.pdfscanner.viewmodels

import android.widget.Toast
import com.pelreria.pdfscanner.R

/**
 * Must run on the main thread because it shows a Toast.
 */
fun PdfGroupManagement.showNoDocumentFound(onComplete: (Boolean) -> Unit) {
    Toast.makeText(
        context, context.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT
    ).show()
    onComplete.invoke(false)
}
