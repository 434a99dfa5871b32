package com.pelreria.pdfscanner.viewmodels

import java.io.File

/**
 * Success means only that a file was produced.
 */
internal fun notifyPdfResult(onComplete: (Boolean) -> Unit, pdfFile: File?) {
    onComplete(pdfFile != null)
}
