/*
 * Routes a click to the activity's CustomBack handler, so the on-screen arrow acts like the system
 * back press.
 */
package com.pelreria.pdfscanner.activity

import android.view.View

class BackButtonClickListener(private val instance: AdjustIDCardActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        instance.customBackButtonHandler.handleOnBackPressed()
    }
}
