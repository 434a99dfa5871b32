/*
 * Routes a click to one of four screens by casting the untyped target to the type that classId
 * implies, so a mismatched pair throws ClassCastException at click time. Ids 0 and 2 forward to
 * static handlers, 1 logs an event, sets Constant.IdentifyActivity and calls jumpNextActivity, and
 * any other id runs the group screen's back handler.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import kotlin.coroutines.jumpNextActivity

// Click listener shared by several screens; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda23(
    val classId: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onDialogDismissClick(target as Dialog, view)
            1 -> {
                val activity = target as AdjustIDCardActivity
                FirebaseEventsLog.logEvents(activity, "lyAddNewIDCardPreviewActivity")
                Constant.IdentifyActivity = "IDCardGalleryActivity"
                activity.jumpNextActivity()
            }
            2 -> CaptureAllTypeActivity.onCaptureClick(target as CaptureAllTypeActivity, view)
            else -> (target as GroupViewAsPDFActivity).customBackButtonHandler.handleOnBackPressed()
        }
    }
}
