package com.pelreria.pdfscanner.fragments

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * classId 1: the exit button of the ID card screen's discard dialog; the card is dropped and the
 * screen closes.
 */
class IDCardExitClickListener(private val target: Any, private val dialog: Dialog, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            // Other classId values do nothing; for 1 the target must be an Activity, or the cast
            // throws.
            1 -> {
                dialog.dismiss()
                (target as Activity).finish()
            }
        }
    }
}
