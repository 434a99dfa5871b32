/*
 * Routes a click by classId: 0 runs the back handler of the QRGenerateActivity given as callback,
 * and any other value clears the EditText given as callback.
 */
package com.pelreria.pdfscanner.activity

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class QRGenerateClickListener(private val callback: KeyEvent.Callback, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> (callback as QRGenerateActivity).customBackButtonHandler.handleOnBackPressed()
            else -> (callback as EditText).setText("")
        }
    }
}
