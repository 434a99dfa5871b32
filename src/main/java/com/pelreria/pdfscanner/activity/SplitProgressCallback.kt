/*
 * Writes page progress (current, total, percentage) into the activity's process views, for use as
 * a progress callback.
 */
package com.pelreria.pdfscanner.activity

import android.util.Log

class SplitProgressCallback(
    private val activity: AllScanGroupActivity,
) : (Int, Int, Int) -> Unit {
    override fun invoke(current: Int, total: Int, percentage: Int) {
        Log.d(
            "MarloReorderProgress",
            "Processed $current out of $total pages"
        )
        activity.Processprogresstxt.text = current.toString()
        activity.Processtotalprogress.text = total.toString()
        // Max is set before progress so that progress is not clamped to an older, smaller max.
        activity.ProcessProgress.max = total
        activity.ProcessProgress.progress = current
        activity.ProcessPercentage.text = "${percentage}"
    }
}
