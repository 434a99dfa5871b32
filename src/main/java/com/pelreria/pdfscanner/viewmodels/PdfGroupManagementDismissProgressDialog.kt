package com.pelreria.pdfscanner.viewmodels

/**
 * Closes the progressDialog held by PdfGroupManagement; the caller chooses the thread.
 */
internal fun PdfGroupManagement.dismissProgressDialog() {
    progressDialog.dismiss()
}
