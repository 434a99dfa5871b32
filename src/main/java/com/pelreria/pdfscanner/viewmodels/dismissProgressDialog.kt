package com.pelreria.pdfscanner.viewmodels

/**
 * Called from a finally block, so the dialog closes after both success and failure.
 */
internal fun PdfGroupManagement.dismissProgressDialog() {
    progressDialog.dismiss()
}
