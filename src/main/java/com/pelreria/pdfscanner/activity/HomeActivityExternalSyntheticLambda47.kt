package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import com.pelreria.pdfscanner.models.DBModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Each branch casts the second field to a different type: DBModel for id 0 and String otherwise.
 */
class HomeActivityExternalSyntheticLambda47(
    @JvmField val first: BaseActivity,
    @JvmField val second: Any,
    @JvmField val third: Dialog,
    @JvmField val classId: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Only id 0 goes to HomeActivity. Every other id is treated as GroupDocumentActivity, and
        // a mismatch throws ClassCastException.
        when (classId) {
            0 -> HomeActivity.`$r8$lambda$_k7doOrln1k523jpLsL5C8QEbuc`(
                first as HomeActivity, second as DBModel, third as BottomSheetDialog, view
            )
            else -> GroupDocumentActivity.`$r8$lambda$NJAZZZW_O6gU_ZaA8f6jhML4Lz4`(
                first as GroupDocumentActivity, second as String, third, view
            )
        }
    }
}
