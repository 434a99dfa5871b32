package com.pelreria.pdfscanner.activity

import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Same field layout as the other listeners, but with only two branches. Any id other than 0
 * expects ImageView, ImageView, EditText.
 */
class HomeActivityExternalSyntheticLambda45(
    @JvmField val `f$0`: KeyEvent.Callback,
    @JvmField val `f$1`: Any,
    @JvmField val `f$2`: KeyEvent.Callback,
    @JvmField val `$r8$classId`: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        when (`$r8$classId`) {
            0 -> HomeActivity.`$r8$lambda$xmoJfn_6EUcaqqvkJTO8stjYENI`(
                `f$0` as HomeActivity, `f$1` as String, `f$2` as BottomSheetDialog, view
            )
            else -> {
                // Masks the password text and keeps the cursor at the end.
                val imageView = `f$0` as ImageView
                val imageView2 = `f$1` as ImageView
                val editText = `f$2` as EditText
                // The icon visibilities are the reverse of the reveal branch: the first icon is
                // shown and the second is hidden.
                imageView.setVisibility(View.VISIBLE)
                imageView2.setVisibility(View.GONE)
                // PasswordTransformationMethod shows each character as a dot without changing the
                // stored text.
                editText.setTransformationMethod(PasswordTransformationMethod())
                // The index comes from the trimmed text, so it can never pass the text length.
                editText.setSelection(editText.getText().toString().trim { it <= ' ' }.length)
            }
        }
    }
}
