package com.pelreria.pdfscanner.viewmodels

/**
 * Must run on the main thread because it touches the dialog.
 */
fun dismissProgress(management: PdfGroupManagement) {
    management.progressDialog.dismiss()
}
