package com.pelreria.pdfscanner.viewmodels

/**
 * Always reports false, whatever caused the failure.
 */
internal fun notifySingleImagePdfFailed(onComplete: (Boolean) -> Unit) {
    onComplete(false)
}
