/*
 * Passes a page's 1-based number, the total and a percentage computed by the caller straight to
 * the progress callback.
 */
package com.pelreria.pdfscanner.activity

private suspend fun extractAndSavePdfPagesProgress(progressCallback: (Int, Int, Int) -> Unit, pageIndex: Int, totalPages: Int, percentage: Int) {

    val currentPage = pageIndex + 1


    progressCallback(currentPage, totalPages, percentage)
}
