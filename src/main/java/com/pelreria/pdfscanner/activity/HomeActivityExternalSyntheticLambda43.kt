package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Click listener whose action is picked by `$r8$classId`. Each branch casts the fields, so the id
 * must match the types passed in, or onClick throws ClassCastException.
 */
class HomeActivityExternalSyntheticLambda43(
    @JvmField val `f$0`: BaseActivity,
    @JvmField val `f$1`: Any,
    @JvmField val `f$2`: Dialog,
    @JvmField val `$r8$classId`: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Any id other than 0 takes the GroupDocumentActivity path, which gets f$2 as a plain
        // Dialog.
        when (`$r8$classId`) {
            0 -> HomeActivity.`$r8$lambda$UlLM4l6EENAgnCwfLa4kBKBNDEw`(
                `f$0` as HomeActivity, `f$1` as String, `f$2` as BottomSheetDialog, view
            )
            else -> GroupDocumentActivity.`$r8$lambda$FM7BzlWfw3ayPkOwNNqDBuiCagg`(
                `f$0` as GroupDocumentActivity, `f$1` as TextView, `f$2`, view
            )
        }
    }
}
