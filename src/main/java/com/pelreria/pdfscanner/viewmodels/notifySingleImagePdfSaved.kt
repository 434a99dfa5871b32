package com.pelreria.pdfscanner.viewmodels

import java.io.File

/**
 * Reports success only when a file came back; a null file counts as failure.
 */
internal fun notifySingleImagePdfSaved(
    onComplete: (Boolean) -> Unit,
    pdfFile: File?
) {
    onComplete(pdfFile != null)
}
