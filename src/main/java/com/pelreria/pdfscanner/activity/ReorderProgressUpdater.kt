/*
 * Progress callback that takes processed, total and percent counts, logs them, and writes them
 * onto the activity's counter texts, percentage text and progress bar.
 */
package com.pelreria.pdfscanner.activity

import android.util.Log

class ReorderProgressUpdater(
    private val activity: AllScanGroupActivity
) : (Int, Int, Int) -> Unit {
    override fun invoke(processed: Int, total: Int, percent: Int) {
        Log.d("TesterReorderProgress", "Processed $processed out of $total pages")
        activity.Processprogresstxt.text=processed.toString()
        activity.Processtotalprogress.text=total.toString()
        // The max is set before the progress, so the processed count is checked against the
        // current total rather than an older one.
        activity.ProcessProgress.max = total
        activity.ProcessProgress.progress = processed
        activity.ProcessPercentage.text=percent.toString()
    }
}
