/*
 * Sets the thread's progress bar to the integer percent of images done; index 1 of 4 gives 50.
 */
package com.pelreria.pdfscanner.fragments

internal class SaveGroupToGalleryProgressRunnable(
    private val thread: DocumentsFragment.SaveGroupToGalleryThread,
    private val index: Int,
    private val imagePaths: ArrayList<*>
) : Runnable {
    override fun run() {
        thread.progressBar?.progress = (index + 1) * 100 / imagePaths.size
    }
}
