/*
 * Dismisses the dialog held by its CancelDialogClickListener; it serves as the scale-down
 * animation's action.
 */
package com.pelreria.pdfscanner.activity

internal class CancelDialogRunnable(private val owner: CancelDialogClickListener): Runnable {
    override fun run() {
        owner.dialog.dismiss()
    }
}
