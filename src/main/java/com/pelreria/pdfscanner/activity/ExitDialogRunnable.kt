/*
 * Builds and shows the editor exit confirmation: a titleless, centered dialog at 85% of screen
 * width, on a transparent background, with the activity behind dimmed by half. Back and outside
 * touches cannot dismiss it. iv_exit goes to IDCardExitClickListener with id 1, and iv_close
 * dismisses the dialog after the scale-down animation.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.fragments.IDCardExitClickListener
import com.pelreria.pdfscanner.utils.DialogAnimation

internal class ExitDialogRunnable(private val context: AdjustIDCardActivity) : Runnable {
    override fun run() {
        val dialog = Dialog(context)
        // The no-title feature must be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.editor_screen_exit_dailog)
        val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = width
        layoutParams.gravity = Gravity.CENTER
        dialog.window!!.attributes = layoutParams
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        }
        // confirmLay must be a LinearLayout, because it is the view that the opening and closing
        // animations run on.
        val dialogLay = configureDialogAndFindView(dialog, false, false, R.id.confirmLay) as LinearLayout
        dialog.findViewById<View>(R.id.iv_exit).setOnClickListener(
            IDCardExitClickListener(context, dialog, 1)
        )
        dialog.findViewById<View>(R.id.iv_close).setOnClickListener(
            CloseExitDialogClickListener(dialogLay, dialog)
        )
        DialogAnimation.scaleAnimation(dialogLay)
        DialogAnimation.alphaInAnimation(dialogLay)
        dialog.show()
    }
}
