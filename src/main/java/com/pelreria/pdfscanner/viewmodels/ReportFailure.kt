package com.pelreria.pdfscanner.viewmodels

/**
 * Keeps failure reporting in one place; the callback always receives false.
 */
fun reportFailure(onComplete: (Boolean) -> Unit) {
    onComplete.invoke(false)
}
