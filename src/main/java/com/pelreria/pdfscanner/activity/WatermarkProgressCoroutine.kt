/*
 * Applies one watermark progress step to the activity's process views, leaving the bar's max as it
 * is, so percentage is set against the existing max.
 */
package com.pelreria.pdfscanner.activity

class WatermarkProgressCoroutine(
    private val activity: AllScanGroupActivity,
    private val percentage: Int,
    private val totalPages: Int,
    private val currentPage: Int,
) {
    fun run() {
        activity.ProcessProgress.progress = percentage
        activity.Processtotalprogress.text = totalPages.toString()
        activity.Processprogresstxt.text = currentPage.toString()
        activity.ProcessPercentage.text = "$percentage"
    }
}
