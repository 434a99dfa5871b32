package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View

// Click listener bound to a dialog; classId selects which handler runs.
class HomeActivityCloseDialogClickListener(
    val dialog: Dialog,
    val classId: Int
) : View.OnClickListener {

    /**
     * Ids 1 and 3 or higher simply dismiss the dialog.
     */
    override fun onClick(view: View) {
        // Both branches call dismiss(), so every classId, 2 included, closes the dialog.
        when (classId) {
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
