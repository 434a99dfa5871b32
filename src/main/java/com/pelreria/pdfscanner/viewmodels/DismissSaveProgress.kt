package com.pelreria.pdfscanner.viewmodels

// Stop showing the progress dialog once the save flow has finished.
fun PdfGroupManagement.dismissSaveProgress() {
    // This is called from a finally block, so it runs once per save attempt.
    progressDialog.dismiss()
}
