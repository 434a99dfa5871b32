package com.pelreria.pdfscanner.viewmodels

/**
 * Forwards result unchanged; callers here invoke it on the main thread.
 */
fun notifySaveResult(onComplete: (Boolean) -> Unit, result: Boolean) {
    onComplete(result)
}
