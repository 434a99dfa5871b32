package com.pelreria.pdfscanner.viewmodels

/**
 * Dismiss progress dialog for protected sharing
 */
internal fun PdfGroupManagement.dismissProtectedProgress() {
    // Called separately, so the dialog stays open until the caller invokes this.
    progressDialog.dismiss()
}
