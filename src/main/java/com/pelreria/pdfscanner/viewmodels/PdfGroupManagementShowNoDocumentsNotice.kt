package com.pelreria.pdfscanner.viewmodels

import android.widget.Toast
import com.pelreria.pdfscanner.R

/**
 * Shows a short toast, then reports false to the callback.
 */
internal fun PdfGroupManagement.showNoDocumentsNotice(onComplete: (Boolean) -> Unit) {
    Toast.makeText(context, context.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT)
        .show()
    reportFailure(onComplete)
}
