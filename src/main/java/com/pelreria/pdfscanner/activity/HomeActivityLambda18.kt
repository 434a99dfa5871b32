/*
 * Routes a HomeActivity click to the camera handler for action 0 and to the gallery handler for
 * any other value.
 */
package com.pelreria.pdfscanner.activity

import android.view.View

class HomeActivityLambda18(
	val homeActivity: HomeActivity,
	// selects which click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> HomeActivity.onCameraClick(homeActivity, view)
			else -> HomeActivity.onGalleryClick(homeActivity, view)
		}
	}
}
