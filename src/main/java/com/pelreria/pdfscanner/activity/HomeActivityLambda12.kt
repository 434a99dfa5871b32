/*
 * Click listener for a password and confirm dialog that protects a PDF. Action 0 delegates to
 * HomeActivity.confirmPassword. Any other action does the check for GroupViewAsPDFActivity and
 * starts either a share or a save thread with the trimmed password, then dismisses the dialog.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.pelreria.pdfscanner.R

class HomeActivityLambda12(
	val activity: BaseActivity,
	val passwordField: EditText,
	val confirmField: EditText,
	val mode: String,
	val pdfName: String,
	val dialog: Dialog,
	val extra: String,
	// selects which screen's click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> HomeActivity.confirmPassword(activity as HomeActivity, passwordField, confirmField, mode, pdfName, dialog, extra, view)
			else -> {
				val groupViewAsPDFActivity = activity as GroupViewAsPDFActivity
				// Both fields must be non-blank after trimming; otherwise the enter-password toast
				// is shown and the dialog stays open.
				if (passwordField.getText().toString().trim { it <= ' ' } != "" && confirmField.getText().toString().trim { it <= ' ' } != "") {
					// The comparison uses trimmed text, so "abc " and "abc" count as a match.
					if (passwordField.getText().toString().trim { it <= ' ' } != confirmField.getText().toString().trim { it <= ' ' }) {
						Toast.makeText(groupViewAsPDFActivity.getApplicationContext(), groupViewAsPDFActivity.getResources().getString(R.string.pas_cnfrm_not_match), Toast.LENGTH_LONG).show()
						return
					} else if (mode == "share") {
						groupViewAsPDFActivity.ShareAsPDFThread("PDF With Password", passwordField.getText().toString().trim { it <= ' ' }, "", pdfName, "all").start()
						dialog.dismiss()
						return
					} else {
						groupViewAsPDFActivity.SaveAsPDFThread(passwordField.getText().toString().trim { it <= ' ' }).start()
						dialog.dismiss()
						return
					}
				} else {
					Toast.makeText(groupViewAsPDFActivity.getApplicationContext(), groupViewAsPDFActivity.getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show()
					return
				}
			}
		}
	}
}
