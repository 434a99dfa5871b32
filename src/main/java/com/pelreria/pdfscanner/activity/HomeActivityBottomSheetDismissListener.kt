/*
 * Closes the given bottom sheet dialog whenever the view this listener is attached to is clicked.
 */
package com.pelreria.pdfscanner.activity

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeActivityBottomSheetDismissListener(
    val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        bottomSheetDialog.dismiss()
    }
}
