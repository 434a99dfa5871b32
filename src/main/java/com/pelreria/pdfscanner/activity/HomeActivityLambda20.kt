/*
 * Routes a HomeActivity click to the sort handler for action 0 and to the menu handler for any
 * other value.
 */
package com.pelreria.pdfscanner.activity

import android.view.View

class HomeActivityLambda20(
	val homeActivity: HomeActivity,
	// selects which click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> HomeActivity.onSortClick(homeActivity, view)
			else -> HomeActivity.onMenuClick(homeActivity, view)
		}
	}
}
