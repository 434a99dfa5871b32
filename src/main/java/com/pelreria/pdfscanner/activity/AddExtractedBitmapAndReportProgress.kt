/*
 * Adds an extracted page bitmap to the shared GlobalConstans.extractedBitmaps list, then reports
 * the page's 1-based number, the total and a percentage.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.Bitmap
import com.pelreria.pdfscanner.utils.GlobalConstans

suspend fun addExtractedBitmapAndReportProgress(progressCallback: (Int, Int, Int) -> Unit, bitmap: Bitmap, pageIndex: Int, totalPageCount: Int) {

    GlobalConstans.extractedBitmaps.add(bitmap)


    val currentPage = pageIndex + 1
    // The cast truncates, so page 1 of 3 gives 33 and the last page gives 100.
    val progress = (currentPage.toFloat() / totalPageCount * 100).toInt()


    progressCallback(currentPage, totalPageCount, progress)
}
