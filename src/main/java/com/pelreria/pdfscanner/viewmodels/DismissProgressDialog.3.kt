package com.pelreria.pdfscanner.viewmodels

/**
 * Touches the dialog, so callers switch to the main thread first.
 */
fun PdfGroupManagement.dismissProgressDialog() {
    progressDialog.dismiss()
}
