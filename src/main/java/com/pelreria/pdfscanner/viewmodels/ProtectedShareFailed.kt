package com.pelreria.pdfscanner.viewmodels

/**
 * Handle protected share failure
 */
internal fun protectedShareFailed(onComplete: (Boolean) -> Unit) {
    // Passes false straight to the callback, with no other cleanup.
    onComplete(false)
}
