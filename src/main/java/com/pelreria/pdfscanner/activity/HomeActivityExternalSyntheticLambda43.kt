package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Click listener whose action is picked by classId. Each branch casts the fields, so the id
 * must match the types passed in, or onClick throws ClassCastException.
 */
class HomeActivityExternalSyntheticLambda43(
    @JvmField val first: BaseActivity,
    @JvmField val second: Any,
    @JvmField val third: Dialog,
    @JvmField val classId: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Any id other than 0 takes the GroupDocumentActivity path, which gets the third field as a plain
        // Dialog.
        when (classId) {
            0 -> HomeActivity.`$r8$lambda$UlLM4l6EENAgnCwfLa4kBKBNDEw`(
                first as HomeActivity, second as String, third as BottomSheetDialog, view
            )
            else -> GroupDocumentActivity.`$r8$lambda$FM7BzlWfw3ayPkOwNNqDBuiCagg`(
                first as GroupDocumentActivity, second as TextView, third, view
            )
        }
    }
}
