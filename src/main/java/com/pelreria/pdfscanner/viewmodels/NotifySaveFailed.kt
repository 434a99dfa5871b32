package com.pelreria.pdfscanner.viewmodels

/**
 * Always reports false, used for both null output and exceptions.
 */
fun notifySaveFailed(onComplete: (Boolean) -> Unit) {
    onComplete(false)
}
