package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.app.AlertDialog

import com.pelreria.pdfscanner.R

/**
 * The UI half of saving an ID card: shows the progress dialog that SaveIDCard.openGroupAfterSave
 * dismisses.
 */
internal class SaveIDCardUiRunnable(
    private val saveIDCard: AdjustIDCardActivity.SaveIDCard,
    private val activity: Activity
) : Runnable {
    override fun run() {
        val owner = activity as AdjustIDCardActivity
        // Kept in owner.dialogs so openGroupAfterSave can reach and dismiss it; not cancelable, so
        // it stays up until then.
        owner.dialogs = AlertDialog.Builder(activity)
            .setView(activity.layoutInflater.inflate(R.layout.progress_dialog, null))
            .setCancelable(false)
            .create()
        owner.dialogs!!.show()
    }
}
