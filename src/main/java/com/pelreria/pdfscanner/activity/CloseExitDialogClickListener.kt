/*
 * For the exit dialog's close button, plays the scale-down on dialogLay with
 * CloseExitDialogRunnable, which dismisses the dialog. dialog stays public for that runnable.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout

import com.pelreria.pdfscanner.utils.DialogAnimation

class CloseExitDialogClickListener(
    private val dialogLay: LinearLayout,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val runnable = CloseExitDialogRunnable(this)
        DialogAnimation.scaleDownAnimation(dialogLay, runnable)
    }
}
