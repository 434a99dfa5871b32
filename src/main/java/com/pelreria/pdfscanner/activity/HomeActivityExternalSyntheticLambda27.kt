/*
 * Handles the share choice from a bottom sheet for three screens, casting the stored BaseActivity
 * to the screen that classId names. Ids 0 and 1 pass the click to static handlers. Any other id
 * shares the current group's documents, or shows a toast when the group has none.
 */
package com.pelreria.pdfscanner.activity

import android.view.View
import android.widget.Toast
import com.pelreria.pdfscanner.R
import com.google.android.material.bottomsheet.BottomSheetDialog

// Click listener for bottom sheet options; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda27(
    val activity: BaseActivity,
    val dialog: BottomSheetDialog,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onShareOptionClick(activity as HomeActivity, dialog, view)
            1 -> GroupDocumentActivity.onShareOptionClick(activity as GroupDocumentActivity, dialog, view)
            else -> {
                val groupActivity = activity as GroupViewAsPDFActivity
                if (groupActivity.dataBaseHelper.getGroupDocs(GroupDocumentActivity.current_group).size > 0) {
                    groupActivity.shareGroupDocList("Multiple")
                } else {
                    Toast.makeText(groupActivity, groupActivity.resources.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
                }
                // In the last branch the sheet closes after either the share or the toast.
                dialog.dismiss()
            }
        }
    }
}
