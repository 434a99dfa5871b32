package com.pelreria.pdfscanner.activity

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * The callback is cast by action, so it must be the matching activity.
 */
class HomeActivityWwwPrefixClickListener(
	val callback: KeyEvent.Callback,
	// selects which screen's click handler this listener runs
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			else -> {
				val qRGenerateActivity = callback as QRGenerateActivity
				qRGenerateActivity.URLSTART = qRGenerateActivity.binding.wbwww.getText().toString()
				qRGenerateActivity.binding.webText.setText("https://" + qRGenerateActivity.URLSTART)
				val webEditText: EditText = qRGenerateActivity.binding.webText
				// Moves the cursor to the end so typing continues after the prefix.
				webEditText.setSelection(webEditText.getText().length)
			}
		}
	}
}
