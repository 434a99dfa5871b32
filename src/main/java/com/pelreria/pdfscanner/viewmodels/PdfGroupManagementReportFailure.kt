package com.pelreria.pdfscanner.viewmodels

/**
 * Always delivers false; it never reports success.
 */
internal fun reportFailure(onComplete: (Boolean) -> Unit) {
    deliverResult(onComplete, result = false)
}
