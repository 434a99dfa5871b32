package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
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
            // Every id except 0 is handled as GroupViewAsPDFActivity.
            0 -> HomeActivity.onDeleteOptionClick(activity as HomeActivity, dialog, view)
            else -> {
                val groupActivity = activity as GroupViewAsPDFActivity
                FirebaseEventsLog.logEvents(groupActivity, "rldeletePDFViewerActivity")
                val dialog2 = Dialog(groupActivity, R.style.ThemeWithRoundShape)
                // Feature 1 is Window.FEATURE_NO_TITLE; it is requested before setContentView.
                dialog2.requestWindowFeature(1)
                dialog2.setContentView(R.layout.delete_document_dialog)
                // A transparent background lets the rounded theme show, and -1/-2 make the window
                // full width with wrap-content height.
                dialog2.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog2.window!!.setLayout(-1, -2)
                // The delete confirmation can only be closed through its delete or close views.
                dialog2.setCanceledOnTouchOutside(false)
                dialog2.setCancelable(false)
                dialog2.findViewById<View>(R.id.tv_delete)
                    .setOnClickListener(GroupViewAsPDFActivityExternalSyntheticLambda3(groupActivity, dialog2))
                dialog2.findViewById<View>(R.id.iv_close)
                    .setOnClickListener(HomeActivityExternalSyntheticLambda62(1, dialog2))
                dialog2.show()
                // The sheet is dismissed after the confirmation is shown, so the new dialog does
                // not depend on it.
                dialog.dismiss()
            }
        }
    }
}
