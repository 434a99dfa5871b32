package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View

class HomeActivityExternalSyntheticLambda59(
    @JvmField val `f$0`: Dialog,
    @JvmField val `$r8$classId`: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Any id other than 0 simply dismisses the dialog held in f$0.
        when (`$r8$classId`) {
            0 -> HomeActivity.`$r8$lambda$36Vzi84LKaA1SkQ_ZYzqKmb1diY`(`f$0`, view)
            else -> `f$0`.dismiss()
        }
    }
}
