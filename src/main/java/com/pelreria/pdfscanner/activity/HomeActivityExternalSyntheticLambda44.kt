/*
 * Click listener that picks one of three actions by classId. Id 0 passes a HomeActivity, a String
 * and a BottomSheetDialog to a HomeActivity handler. Id 1 passes a GroupDocumentActivity, a
 * TextView and a Dialog to a GroupDocumentActivity handler. Any other id reads the fields as two
 * ImageViews and an EditText and unmasks the password. The loose field types let one class carry
 * both activities and views.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.text.method.HideReturnsTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeActivityExternalSyntheticLambda44(
    @JvmField val first: KeyEvent.Callback,
    @JvmField val second: Any,
    @JvmField val third: KeyEvent.Callback,
    @JvmField val classId: Int
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.`$r8$lambda$_qE6fTXczYeZOBKGt1xLNwjP4J4`(
                first as HomeActivity, second as String, third as BottomSheetDialog, view
            )
            1 -> GroupDocumentActivity.`$r8$lambda$Ia2VkgEq3PNpJQ_tBbS9ru988GU`(
                first as GroupDocumentActivity, second as TextView, third as Dialog, view
            )
            else -> {
                // Reveals the password text and keeps the cursor at the end.
                val imageView = first as ImageView
                val imageView2 = second as ImageView
                val editText = third as EditText
                // The two icons swap places.
                imageView.setVisibility(View.GONE)
                imageView2.setVisibility(View.VISIBLE)
                editText.setTransformationMethod(HideReturnsTransformationMethod())
                // The cursor goes to the trimmed length, never past the end: for "abc  " (5 chars)
                // trimming gives 3, so the cursor lands before the trailing spaces.
                editText.setSelection(editText.getText().toString().trim { it <= ' ' }.length)
            }
        }
    }
}
