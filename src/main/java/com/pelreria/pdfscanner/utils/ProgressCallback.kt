/*
 * Callback that receives a progress value, its maximum and a separate counter.
 */
package com.pelreria.pdfscanner.utils

interface ProgressCallback {
    fun onProgressUpdate(progress: Int, max: Int, counter: Int)
}
