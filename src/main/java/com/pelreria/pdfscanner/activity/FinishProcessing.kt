/*
 * Opens ReorderPdfActivity for the "reorder" tool or PdfPagesActivity for "split", and opens
 * nothing otherwise. ProcessDialog is always dismissed afterwards.
 */
package com.pelreria.pdfscanner.activity

import android.content.Intent
import com.pelreria.pdfscanner.utils.GlobalConstans

suspend fun AllScanGroupActivity.finishProcessing() {
    if (GlobalConstans.currentTool == "reorder") {
        startActivity(Intent(this@finishProcessing, ReorderPdfActivity::class.java))
    } else if (GlobalConstans.currentTool == "split") {
        startActivity(Intent(this@finishProcessing, PdfPagesActivity::class.java))
    }
    ProcessDialog.dismiss()
}
