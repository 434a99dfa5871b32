package com.pelreria.pdfscanner.viewmodels

// Report the outcome of a failed PDF save operation.
fun reportSaveFailure(onComplete: (Boolean) -> Unit) {
    // This always reports false, whatever the cause of the failure.
    onComplete(false)
}
