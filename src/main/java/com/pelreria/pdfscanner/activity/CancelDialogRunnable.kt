package com.pelreria.pdfscanner.activity

/**
 * Dismisses the permission dialog once the cancel animation finishes.
 */
internal class CancelDialogRunnable(private val context: CancelDialogClickListener): Runnable {
    override fun run() {
        context.dialog.dismiss()
    }
}
