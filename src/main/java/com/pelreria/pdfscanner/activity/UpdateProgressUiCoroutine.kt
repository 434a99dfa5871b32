/*
 * Sets the activity's universal progress bar and its percent label, e.g. 40 shows as "40%"; this
 * touches views, so it runs on main.
 */
package com.pelreria.pdfscanner.activity

import android.util.Log

class UpdateProgressUiCoroutine(
    private val progress: Int,
    private val activity: AllScanGroupActivity,
) {

    fun updateUi() {
        Log.d("MarloOverAllProgress", "updateProgress: $progress")
        activity.UniversalProcessProgress.progress = progress
        activity.UniversalProcessText.text = "$progress%"
    }
}
