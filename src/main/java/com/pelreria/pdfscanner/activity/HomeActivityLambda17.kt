/*
 * Click listener with two actions: 3 copies the QR screen's prefix button text into URLSTART and
 * the web field, and 4 runs ScanResultActivity's back handler. Other values do nothing.
 */
package com.pelreria.pdfscanner.activity

import android.view.View

class HomeActivityLambda17(
	// selects which screen's click handler this listener runs
	val action: Int,
	val target: Any
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			3 -> {
				val qRGenerateActivity = target as QRGenerateActivity
				val prefix = qRGenerateActivity.binding.wbhttp.getText().toString()
				qRGenerateActivity.URLSTART = prefix
				qRGenerateActivity.binding.webText.setText(prefix)
			}
			4 -> (target as ScanResultActivity).customBackButtonHandler!!.handleOnBackPressed()
		}
	}
}
