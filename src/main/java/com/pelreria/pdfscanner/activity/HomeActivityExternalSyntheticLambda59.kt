package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View

class HomeActivityExternalSyntheticLambda59(
    @JvmField val dialog: Dialog,
    @JvmField val classId: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Any id other than 0 simply dismisses the dialog it holds.
        when (classId) {
            0 -> HomeActivity.`$r8$lambda$36Vzi84LKaA1SkQ_ZYzqKmb1diY`(dialog, view)
            else -> dialog.dismiss()
        }
    }
}
