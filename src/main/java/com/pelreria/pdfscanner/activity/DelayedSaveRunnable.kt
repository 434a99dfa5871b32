/*
 * Starts a save. It enables aspectRatioLayout's drawing cache and creates a SaveIDCard. Unless the
 * activity is gone or finishing, it then posts SaveIDCardUiRunnable to the UI thread and runs
 * SaveIDCardWorkerRunnable on a new thread.
 */
package com.pelreria.pdfscanner.activity

internal class DelayedSaveRunnable(private val owner: AdjustIDCardActivity) : Runnable {
    override fun run() {
        owner.aspectRatioLayout!!.isDrawingCacheEnabled = true
        val saveIDCard = owner.SaveIDCard(owner)
        val activity = saveIDCard.activityRef.get()
        // A finishing activity stops the save here, after the drawing cache has already been
        // enabled.
        if (activity == null || activity.isFinishing) return
        activity.runOnUiThread(SaveIDCardUiRunnable(saveIDCard, activity))
        val thread = Thread(SaveIDCardWorkerRunnable(saveIDCard, activity))
        thread.start()
    }
}
