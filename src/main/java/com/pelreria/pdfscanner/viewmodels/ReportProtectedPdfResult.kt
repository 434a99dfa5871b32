package com.pelreria.pdfscanner.viewmodels

import java.io.File

// Report protected PDF creation success or failure.
fun reportProtectedPdfResult(onComplete: (Boolean) -> Unit, pdfFile: File?) {
    // A null file means creation failed, so success is simply a non-null result.
    onComplete(pdfFile != null)
}
