package com.pelreria.pdfscanner.viewmodels

/**
 * Exists so share failures report through the same callback as successes.
 */
fun onShareFailed(
    onComplete: (Boolean) -> Unit
) {
    onComplete(false) // mark as failed
}
