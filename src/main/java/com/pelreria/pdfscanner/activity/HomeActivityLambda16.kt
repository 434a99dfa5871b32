package com.pelreria.pdfscanner.activity

import android.view.View

/**
 * Action 0 is the home premium button, 1 the capture button; any other value clears the QR text
 * field.
 */
class HomeActivityLambda16(
	val activity: BaseActivity,
	// selects which screen's click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> HomeActivity.onPremiumClick(activity as HomeActivity, view)
			1 -> CaptureAllTypeActivity.onCaptureClick(activity as CaptureAllTypeActivity, view)
			else -> {
				val qRGenerateActivity = activity as QRGenerateActivity
				qRGenerateActivity.binding.editText.setText("")
			}
		}
	}
}
