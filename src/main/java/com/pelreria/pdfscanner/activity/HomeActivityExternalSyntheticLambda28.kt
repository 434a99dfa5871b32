/*
 * Handles the save choice from a bottom sheet. Id 0 passes the click to HomeActivity's static
 * handler. Any other id logs an event, starts SaveGroupToGalleryThread for the current group and
 * closes the sheet right away, without waiting for that thread to finish.
 */
package com.pelreria.pdfscanner.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelreria.pdfscanner.utils.FirebaseEventsLog

// Click listener for bottom sheet options; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda28(
    val activity: BaseActivity,
    val dialog: BottomSheetDialog,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onSaveOptionClick(activity as HomeActivity, dialog, view)
            else -> {
                val groupActivity = activity as GroupViewAsPDFActivity
                FirebaseEventsLog.logEvents(groupActivity, "rlSavetoGalleryfPDFViewerActivity")
                groupActivity.SaveGroupToGalleryThread(GroupDocumentActivity.current_group).start()
                dialog.dismiss()
            }
        }
    }
}
