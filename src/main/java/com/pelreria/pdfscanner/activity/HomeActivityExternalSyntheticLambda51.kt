/*
 * Click listener whose classId picks the action, and whose third field is always a
 * BottomSheetDialog. Id 0 hands a HomeActivity and a String to a HomeActivity handler. Id 1 hands
 * a GroupDocumentActivity and a TextView to a GroupDocumentActivity handler. Any other id logs an
 * event and builds a save-as-PDF dialog for a GroupViewAsPDFActivity, wires its three buttons,
 * shows it and then dismisses the sheet.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.pelreria.pdfscanner.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelreria.pdfscanner.utils.FirebaseEventsLog

class HomeActivityExternalSyntheticLambda51(
    @JvmField val first: BaseActivity,
    @JvmField val second: Any,
    @JvmField val third: BottomSheetDialog,
    @JvmField val classId: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.`$r8$lambda$fIsGmSeICbaby_3JI7RO6a53FIQ`(
                first as HomeActivity, second as String, third, view
            )
            1 -> GroupDocumentActivity.`$r8$lambda$YcMH3jCbzVULqTnbWWoqiK6_VT0`(
                first as GroupDocumentActivity, second as TextView, third, view
            )
            else -> {
                // Replaces the bottom sheet with the save-as-PDF dialog.
                val groupViewAsPDFActivity = first as GroupViewAsPDFActivity
                val textView = second as TextView
                val bottomSheetDialog = third
                FirebaseEventsLog.logEvents(groupViewAsPDFActivity, "rlsaveaspdfPDFViewerActivity")
                val dialog = Dialog(groupViewAsPDFActivity, R.style.ThemeWithRoundShape)
                // The title feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.save_pdf_dialog_main)
                // The dialog spans the full width and wraps its height to the content. The
                // transparent background removes the default window frame, so only the layout's
                // own shape is drawn.
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Back press and outside taps do not close it, so it stays open until one of the
                // listeners below acts.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // Both save buttons get the activity, the TextView and this new dialog. The close
                // button gets only the dialog, with id 1.
                dialog.findViewById<View>(R.id.rl_save_pdf)
                    .setOnClickListener(HomeActivityExternalSyntheticLambda35(groupViewAsPDFActivity, textView, dialog, 1))
                dialog.findViewById<View>(R.id.rl_save_pdf_pswrd)
                    .setOnClickListener(`GroupViewAsPDFActivity$$ExternalSyntheticLambda1`(groupViewAsPDFActivity, textView, dialog))
                dialog.findViewById<View>(R.id.iv_close)
                    .setOnClickListener(HomeActivityCloseDialogClickListener(dialog, 1))
                dialog.show()
                // The sheet is dismissed only after the new dialog is up.
                bottomSheetDialog.dismiss()
            }
        }
    }
}
