package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import com.pelreria.pdfscanner.models.DBModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Each branch casts f$1 to a different type: DBModel for id 0 and String otherwise.
 */
class HomeActivityExternalSyntheticLambda47(
    @JvmField val `f$0`: BaseActivity,
    @JvmField val `f$1`: Any,
    @JvmField val `f$2`: Dialog,
    @JvmField val `$r8$classId`: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Only id 0 goes to HomeActivity. Every other id is treated as GroupDocumentActivity, and
        // a mismatch throws ClassCastException.
        when (`$r8$classId`) {
            0 -> HomeActivity.`$r8$lambda$_k7doOrln1k523jpLsL5C8QEbuc`(
                `f$0` as HomeActivity, `f$1` as DBModel, `f$2` as BottomSheetDialog, view
            )
            else -> GroupDocumentActivity.`$r8$lambda$NJAZZZW_O6gU_ZaA8f6jhML4Lz4`(
                `f$0` as GroupDocumentActivity, `f$1` as String, `f$2`, view
            )
        }
    }
}
