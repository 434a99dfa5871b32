package com.pelreria.pdfscanner.viewmodels

import android.widget.Toast
import com.pelreria.pdfscanner.R

// Notify the user when there are no documents to convert.
fun PdfGroupManagement.showNoDocumentFound(onComplete: (Boolean) -> Unit) {
    // The toast needs the main thread; this is called inside withContext(Dispatchers.Main).
    Toast.makeText(
        context,
        context.getString(R.string.noDocumentFound),
        Toast.LENGTH_SHORT
    ).show()
    // An empty group counts as an unsuccessful save.
    onComplete(false)
}
