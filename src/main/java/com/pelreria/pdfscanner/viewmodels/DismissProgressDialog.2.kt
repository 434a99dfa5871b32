package com.pelreria.pdfscanner.viewmodels

/**
 * Called from a finally block, so it runs after both success and failure.
 */
fun PdfGroupManagement.dismissProgressDialog() {
    progressDialog.dismiss()
}
