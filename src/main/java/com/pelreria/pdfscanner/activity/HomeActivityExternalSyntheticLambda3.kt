package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View

// Click listener bound to a dialog; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda3(
    val dialog: Dialog,
    val classId: Int
) : View.OnClickListener {

    /**
     * Ids 1 and 3 or higher simply dismiss the dialog; ids 0 and 2 pass the click to HomeActivity
     * handlers.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onDialogCloseClick(dialog, view)
            1 -> dialog.dismiss()
            2 -> HomeActivity.onDialogCancelClick(dialog, view)
            else -> dialog.dismiss()
        }
    }
}
