package com.pelreria.pdfscanner.viewmodels

// Hide the progress dialog once the protected-save flow completes.
fun PdfGroupManagement.dismissProtectedSaveProgress() {
    // This uses the same progressDialog as the plain save flow.
    progressDialog.dismiss()
}
