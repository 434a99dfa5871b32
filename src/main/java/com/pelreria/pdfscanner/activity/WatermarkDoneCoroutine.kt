/*
 * Ends a watermark run by closing the activity's process dialog. Unless the shared isProtected
 * flag is set, it also opens the watermarked file in PdfViewerActivity.
 */
package com.pelreria.pdfscanner.activity

import android.content.Intent
import java.io.File
import kotlin.jvm.internal.Ref

class WatermarkDoneCoroutine(
    private val activity: AllScanGroupActivity,
    private val isProtected: Ref.BooleanRef,
    private val watermarkedFile: File,
) {
    fun run() {
        activity.ProcessDialog.dismiss()
        // Because isProtected is a shared Ref, its value is read only when run executes.
        if (!isProtected.element) {
            val intent = Intent(
                activity,
                PdfViewerActivity::class.java
            )
            intent.putExtra(
                "filepdf",
                watermarkedFile.path
            )
            activity.startActivity(intent)
        }
    }
}
