package com.pelreria.pdfscanner.activity

import android.util.Log

/**
 * Progress callback for reading a picked PDF's pages: logs the page number, the page count and
 * the percentage done.
 *
 */
 val pageProgressLogger: (Int, Int, Int) -> Unit = { currentPage, totalPages, progress ->
    Log.d("TraceTag345", "onActivityResult: $currentPage")
    Log.d("TraceTag345", "onActivityResult: $totalPages")
    Log.d("TraceTag345", "onActivityResult: $progress")
}
