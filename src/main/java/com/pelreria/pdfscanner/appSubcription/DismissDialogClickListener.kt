/*
 * Closes the dialog passed to its constructor whenever the view it is attached to is clicked.
 */
package com.pelreria.pdfscanner.appSubcription

import android.app.AlertDialog
import android.view.View

class DismissDialogClickListener(val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
