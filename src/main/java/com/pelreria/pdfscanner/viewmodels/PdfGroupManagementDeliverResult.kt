package com.pelreria.pdfscanner.viewmodels

/**
 * Common path for completion results; calls the callback on the current thread.
 */
internal fun deliverResult(onComplete: (Boolean) -> Unit, result: Boolean) {
    onComplete(result)
}
