/*
 * Dismisses the exit dialog held by its CloseExitDialogClickListener, as the close animation's
 * action.
 */
package com.pelreria.pdfscanner.activity

internal class CloseExitDialogRunnable(private val owner: CloseExitDialogClickListener) : Runnable {
    override fun run() {
        owner.dialog.dismiss()
    }
}
