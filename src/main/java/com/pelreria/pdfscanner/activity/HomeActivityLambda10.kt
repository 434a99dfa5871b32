/*
 * Click listener for a password field's show icon: action 0 hands the three views to
 * HomeActivity's handler, action 1 to GroupDocumentActivity's, and any other action reveals the
 * text here.
 */
package com.pelreria.pdfscanner.activity

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

class HomeActivityLambda10(
	val showIcon: ImageView,
	val hideIcon: ImageView,
	val passwordField: EditText,
	// selects which screen's click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> HomeActivity.showPassword(showIcon, hideIcon, passwordField, view)
			1 -> GroupDocumentActivity.showPassword(showIcon, hideIcon, passwordField, view)
			else -> {
				showIcon.setVisibility(View.GONE)
				hideIcon.setVisibility(View.VISIBLE)
				passwordField.setTransformationMethod(HideReturnsTransformationMethod())
				// The cursor goes to the length of the trimmed text, which is the end of the field
				// only when the text has no leading or trailing whitespace.
				passwordField.setSelection(passwordField.getText().toString().trim { it <= ' ' }.length)
			}
		}
	}
}
