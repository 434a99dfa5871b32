package com.pelreria.pdfscanner.viewmodels

import android.widget.Toast
import com.pelreria.pdfscanner.R

/**
 * Shows the message, then reports failure. Call it from the main thread, because of the Toast.
 */
internal fun PdfGroupManagement.showNoDocumentFound(onComplete: (Boolean) -> Unit) {
    Toast.makeText(context, context.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
    onComplete(false)
}
