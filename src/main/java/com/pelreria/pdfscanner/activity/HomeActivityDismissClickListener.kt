/*
 * Closes a dialog on click; classId 0 routes through HomeActivity.dismissDialog with the clicked
 * view, and any other id dismisses directly.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View

class HomeActivityDismissClickListener(
        val dialog: Dialog,
        val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            0 -> HomeActivity.dismissDialog(dialog, v)
            else -> {
                dialog.dismiss()
            }
        }
    }
}
