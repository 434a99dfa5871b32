/*
 * Switches to the main dispatcher to apply an overall progress value through
 * UpdateProgressUiCoroutine, so background work can report progress.
 */
package com.pelreria.pdfscanner.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateProgressCoroutine(
    private val progress: Int,
    private val activity: AllScanGroupActivity,
) {
    suspend fun updateOnMain() {
        withContext(Dispatchers.Main) {
            UpdateProgressUiCoroutine(
                progress,
                activity
            ).updateUi()
        }
    }
}
