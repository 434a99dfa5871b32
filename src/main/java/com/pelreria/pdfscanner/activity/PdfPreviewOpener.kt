/*
 * Opens FilePreviewActivity for a saved PDF. The path is turned into a URI through
 * BaseActivity.getURIFromFile, and the current group name becomes the screen title.
 */
package com.pelreria.pdfscanner.activity

import android.content.Context
import android.content.Intent

import com.pelreria.pdfscanner.utils.GlobalConstans

class PdfPreviewOpener(
    private val outputPath: String,
    private val activity: AllScanGroupActivity,
    private val context: Context
) {
    fun open() {
        val uriFromFile = BaseActivity.getURIFromFile(outputPath, activity)
        val intent = Intent(context, FilePreviewActivity::class.java).apply {
            putExtra("title", GlobalConstans.current_group)
            putExtra("pdf_path", uriFromFile.toString())
            // The raw file path is passed as well, under "share", next to the URI form.
            putExtra("share", outputPath)
        }
        context.startActivity(intent)
    }
}
