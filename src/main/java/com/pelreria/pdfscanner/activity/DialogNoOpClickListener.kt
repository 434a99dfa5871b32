/*
 * A dialog button listener with an empty onClick, so an AlertDialog button given it only dismisses
 * the dialog.
 */
package com.pelreria.pdfscanner.activity

import android.content.DialogInterface

class DialogNoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
