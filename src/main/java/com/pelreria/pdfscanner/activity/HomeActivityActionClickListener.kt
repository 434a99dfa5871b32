/*
 * Dispatches a click by classId, casting the three loosely typed arguments to what each branch
 * needs; a mismatched argument throws ClassCastException. Ids 0 and 1 delegate to static password
 * toggles, 2 masks the field inline, and any other id runs handleDocumentAction.
 */
package com.pelreria.pdfscanner.activity

import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.pelreria.pdfscanner.models.DBModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeActivityActionClickListener(
    val first: KeyEvent.Callback,
    val second: Any,
    val third: KeyEvent.Callback,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            0 -> HomeActivity.togglePasswordField(first as ImageView, second as ImageView, third as EditText, v)
            1 -> GroupDocumentActivity.togglePasswordField(first as ImageView, second as ImageView, third as EditText, v)
            2 -> {
                val firstIcon = first as ImageView
                val secondIcon = second as ImageView
                val passwordField = third as EditText
                firstIcon.visibility = View.VISIBLE
                secondIcon.visibility = View.GONE
                passwordField.transformationMethod = PasswordTransformationMethod()
                // The cursor goes to the trimmed text's length, which never exceeds the full
                // length, so the index stays in range; trailing spaces end up after the cursor.
                passwordField.setSelection(passwordField.getText().toString().trim { it <= ' ' }.length)
            }
            else -> HomeActivity.handleDocumentAction(first as HomeActivity, second as DBModel, third as BottomSheetDialog, v)
        }
    }
}
