/*
 * Routes a HomeActivity click to the search handler for action 0 and to the search-close handler
 * for any other value.
 */
package com.pelreria.pdfscanner.activity

import android.view.View

class HomeActivityLambda19(
	val homeActivity: HomeActivity,
	// selects which click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> HomeActivity.onSearchClick(homeActivity, view)
			else -> HomeActivity.onSearchCloseClick(homeActivity, view)
		}
	}
}
