package com.pelreria.pdfscanner.viewmodels

import android.widget.Toast
import com.pelreria.pdfscanner.R

/**
 * Must be called on the main thread because of the Toast; it always reports false.
 */
fun PdfGroupManagement.showError(onComplete: (Boolean) -> Unit) {
    Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
    onComplete(false)
}
