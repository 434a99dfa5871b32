package com.pelreria.pdfscanner.activity

import android.view.View

/**
 * Any action value clears the QR text field.
 */
class HomeActivityClearTextClickListener(
	val activity: BaseActivity,
	// selects which screen's click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			else -> {
				// The cast is unchecked. Built with any other BaseActivity, this throws
				// ClassCastException on the first click.
				val qRGenerateActivity = activity as QRGenerateActivity
				qRGenerateActivity.binding.editText.setText("")
			}
		}
	}
}
