/*
 * Click listener with two actions chosen by classId. Id 0 passes a HomeActivity, a String and a
 * BottomSheetDialog to a HomeActivity handler. Any other id reads the fields as two ImageViews and
 * an EditText and masks the password. It sets the icon visibilities opposite to the unmasking
 * branch of HomeActivityExternalSyntheticLambda44.
 */
package com.pelreria.pdfscanner.activity

import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeActivityExternalSyntheticLambda45(
    @JvmField val first: KeyEvent.Callback,
    @JvmField val second: Any,
    @JvmField val third: KeyEvent.Callback,
    @JvmField val classId: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.`$r8$lambda$xmoJfn_6EUcaqqvkJTO8stjYENI`(
                first as HomeActivity, second as String, third as BottomSheetDialog, view
            )
            else -> {
                // Masks the password text and keeps the cursor at the end.
                val imageView = first as ImageView
                val imageView2 = second as ImageView
                val editText = third as EditText
                imageView.setVisibility(View.VISIBLE)
                imageView2.setVisibility(View.GONE)
                editText.setTransformationMethod(PasswordTransformationMethod())
                // As in the unmasking branch, the cursor goes to the trimmed length, so when the
                // text has trailing spaces it stops before them.
                editText.setSelection(editText.getText().toString().trim { it <= ' ' }.length)
            }
        }
    }
}
