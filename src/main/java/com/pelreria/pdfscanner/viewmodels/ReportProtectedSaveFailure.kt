package com.pelreria.pdfscanner.viewmodels

// Report a failure while creating the protected PDF.
fun reportProtectedSaveFailure(onComplete: (Boolean) -> Unit) {
    // This always reports false, with no detail about the failure.
    onComplete(false)
}
