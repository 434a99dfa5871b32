package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View

/**
 * Dismisses the given dialog, directly or through the home screen's handler.
 */
class HomeActivityLambda13(
	val dialog: Dialog,
	// selects which screen's click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> HomeActivity.dismissDialog(dialog, view)
			else -> dialog.dismiss()
		}
	}
}
