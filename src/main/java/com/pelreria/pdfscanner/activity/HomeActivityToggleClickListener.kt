/*
 * Reveals a password field on click: ids 0 and 1 delegate to the activities'
 * toggleFieldVisibility, while any other id hides first, shows second and turns off masking
 * inline, the reverse of the masking branch in HomeActivityActionClickListener.
 */
package com.pelreria.pdfscanner.activity

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

class HomeActivityToggleClickListener(
    val first: ImageView,
    val second: ImageView,
    val text: EditText,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            0 -> HomeActivity.toggleFieldVisibility(first, second, text, v)
            1 -> GroupDocumentActivity.toggleFieldVisibility(first, second, text, v)
            else -> {
                first.visibility = View.GONE
                second.visibility = View.VISIBLE
                text.transformationMethod = HideReturnsTransformationMethod()
                // The cursor moves to the end of the trimmed text.
                text.setSelection(text.getText().toString().trim { it <= ' ' }.length)
            }
        }
    }
}
