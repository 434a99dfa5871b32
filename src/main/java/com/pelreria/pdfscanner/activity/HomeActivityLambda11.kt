/*
 * Click listener that reuses three loosely typed slots. Actions 0 and 1 mask a password field and
 * bring its show icon back, the first through HomeActivity and the second here. Any other action
 * passes the slots, as activity, string and bottom sheet, to HomeActivity.loadBannerAds.
 */
package com.pelreria.pdfscanner.activity

import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Each slot is cast according to action, so an action paired with the wrong objects throws
 * ClassCastException on click.
 */
class HomeActivityLambda11(
	val host: KeyEvent.Callback,
	val extra: Any,
	val widget: KeyEvent.Callback,
	// selects which click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> HomeActivity.hidePassword(host as ImageView, extra as ImageView, widget as EditText, view)
			1 -> {
				val ivshow = host as ImageView
				val ivhide = extra as ImageView
				val editText = widget as EditText
				ivshow.setVisibility(View.VISIBLE)
				ivhide.setVisibility(View.GONE)
				editText.setTransformationMethod(PasswordTransformationMethod())
				editText.setSelection(editText.getText().toString().trim { it <= ' ' }.length)
			}
			else -> HomeActivity.loadBannerAds(host as HomeActivity, extra as String, widget as BottomSheetDialog, view)
		}
	}
}
