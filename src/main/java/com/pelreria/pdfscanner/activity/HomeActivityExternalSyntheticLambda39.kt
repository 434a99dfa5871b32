/*
 * Forwards a click to one of three static handlers along with the captured dialog: classId 0 and 1
 * each pick a specific handler, and any other value falls through to the default.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View

// Shared click listener; classId selects which dialog handler runs.
class HomeActivityExternalSyntheticLambda39(
    @JvmField val dialog: Dialog,
    @JvmField val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onDialogViewClick(dialog, view)
            1 -> GroupDocumentActivity.onDialogButtonClick(dialog, view)
            else -> HomeActivity.onDialogButtonClick(dialog, view)
        }
    }
}
