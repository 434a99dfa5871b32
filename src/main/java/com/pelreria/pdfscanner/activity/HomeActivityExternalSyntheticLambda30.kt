/*
 * Handles the delete choice from a bottom sheet. Id 0 goes to HomeActivity's static handler. Any
 * other id logs an event and opens a dialog built from the delete_document_dialog layout for the
 * group screen. That dialog's delete button gets a listener holding the activity and the dialog,
 * and its close icon gets one holding the dialog with id 1. The bottom sheet is dismissed right
 * after the new dialog is shown.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.pelreria.pdfscanner.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelreria.pdfscanner.utils.FirebaseEventsLog

// Click listener for bottom sheet options; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda30(
    val activity: BaseActivity,
    val dialog: BottomSheetDialog,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onDeleteOptionClick(activity as HomeActivity, dialog, view)
            else -> {
                val groupActivity = activity as GroupViewAsPDFActivity
                FirebaseEventsLog.logEvents(groupActivity, "rldeletePDFViewerActivity")
                val dialog2 = Dialog(groupActivity, R.style.ThemeWithRoundShape)
                // The title feature is requested before setContentView.
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog2.setContentView(R.layout.delete_document_dialog)
                // A transparent background lets the rounded theme show; the window is full width
                // with wrap-content height.
                dialog2.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog2.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Outside taps and back presses are ignored, which leaves tv_delete and iv_close
                // as the only ways the code here gives to end the dialog.
                dialog2.setCanceledOnTouchOutside(false)
                dialog2.setCancelable(false)
                dialog2.findViewById<View>(R.id.tv_delete)
                    .setOnClickListener(GroupViewAsPDFActivityExternalSyntheticLambda3(groupActivity, dialog2))
                dialog2.findViewById<View>(R.id.iv_close)
                    .setOnClickListener(HomeActivityExternalSyntheticLambda62(1, dialog2))
                dialog2.show()
                dialog.dismiss()
            }
        }
    }
}
