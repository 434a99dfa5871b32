package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The second field is declared as String, so neither branch needs to cast it.
 */
class HomeActivityExternalSyntheticLambda49(
    @JvmField val first: BaseActivity,
    @JvmField val second: String,
    @JvmField val third: Dialog,
    @JvmField val classId: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Id 0 needs the third field to be a BottomSheetDialog. The other branch accepts any Dialog.
        when (classId) {
            0 -> HomeActivity.`$r8$lambda$z00SFXIvHa_EFh8iV9b3ZC_j_H8`(
                first as HomeActivity, second, third as BottomSheetDialog, view
            )
            else -> GroupDocumentActivity.`$r8$lambda$bd4PN0tTu5HrwJsKyE_YvAql0ZQ`(
                first as GroupDocumentActivity, second, third, view
            )
        }
    }
}
