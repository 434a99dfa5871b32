/*
 * Handles the mail choice from a bottom sheet. Ids 0 and 1 forward to the home and group screens'
 * static handlers. Any other id opens a second dialog asking for an email address, but only when
 * the current group has documents. Its done button gets a listener holding the activity, the text
 * field and the dialog, and its cancel button gets one holding the dialog. In that branch the
 * sheet is dismissed whether or not the email dialog opened.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.Toast
import com.pelreria.pdfscanner.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import io.grpc.internal.`GzipInflatingBuffer$State$EnumUnboxingLocalUtility`

// Click listener for bottom sheet options; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda29(
    val activity: BaseActivity,
    val dialog: BottomSheetDialog,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onMailOptionClick(activity as HomeActivity, dialog, view)
            1 -> GroupDocumentActivity.onMailOptionClick(activity as GroupDocumentActivity, dialog, view)
            else -> {
                val groupActivity = activity as GroupViewAsPDFActivity
                FirebaseEventsLog.logEvents(groupActivity, "rlsendtomailfPDFViewerActivity")
                // The group is looked up by the shared GroupDocumentActivity.current_group name,
                // so an empty or unknown group gets the toast instead of the dialog.
                if (groupActivity.dataBaseHelper.getGroupDocs(GroupDocumentActivity.current_group).size > 0) {
                    FirebaseEventsLog.logEvents(groupActivity, "sendToMailPDFViewerActivity")
                    val dialog2 = Dialog(groupActivity, R.style.ThemeWithRoundShape)
                    // The title feature must be requested before setContentView.
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog2.setContentView(R.layout.enter_email_dialog)
                    `GzipInflatingBuffer$State$EnumUnboxingLocalUtility`.m(dialog2, -1, -2)
                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Neither an outside tap nor back closes the email dialog, so the user has to
                    // leave it through done or cancel.
                    dialog2.setCanceledOnTouchOutside(false)
                    dialog2.setCancelable(false)
                    val editText = dialog2.findViewById<EditText>(R.id.et_emailId)
                    dialog2.findViewById<View>(R.id.tv_done)
                        .setOnClickListener(GroupViewAsPDFActivityExternalSyntheticLambda2(groupActivity, editText, dialog2))
                    dialog2.findViewById<View>(R.id.tv_cancel)
                        .setOnClickListener(GroupDocumentActivityExternalSyntheticLambda18(dialog2, 1))
                    dialog2.show()
                } else {
                    Toast.makeText(groupActivity, groupActivity.resources.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
                }
                // The sheet closes after the new dialog is shown, so the email dialog replaces it
                // on screen.
                dialog.dismiss()
            }
        }
    }
}
