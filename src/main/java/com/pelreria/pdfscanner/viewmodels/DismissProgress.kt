package com.pelreria.pdfscanner.viewmodels

/**
 * Must run on the main thread, since it dismisses a dialog.
 */
fun dismissProgress(management: PdfGroupManagement) {
    management.progressDialog.dismiss()
}
