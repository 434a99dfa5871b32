package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * f$1 is declared as String, so neither branch needs to cast it.
 */
class HomeActivityExternalSyntheticLambda49(
    @JvmField val `f$0`: BaseActivity,
    @JvmField val `f$1`: String,
    @JvmField val `f$2`: Dialog,
    @JvmField val `$r8$classId`: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Id 0 needs f$2 to be a BottomSheetDialog. The other branch accepts any Dialog.
        when (`$r8$classId`) {
            0 -> HomeActivity.`$r8$lambda$z00SFXIvHa_EFh8iV9b3ZC_j_H8`(
                `f$0` as HomeActivity, `f$1`, `f$2` as BottomSheetDialog, view
            )
            else -> GroupDocumentActivity.`$r8$lambda$bd4PN0tTu5HrwJsKyE_YvAql0ZQ`(
                `f$0` as GroupDocumentActivity, `f$1`, `f$2`, view
            )
        }
    }
}
