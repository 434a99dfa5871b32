/*
 * Runs one of three UI steps chosen by classId, casting target to the object that step belongs to.
 * Id 0 builds and shows a progress dialog stored in HomeActivity.dialogs, 1 finishes a group
 * document adapter load, and any other id dismisses the dialog held by a GetAllDoc's homeActivity.
 */
package com.pelreria.pdfscanner.activity

import android.app.AlertDialog
import android.view.View
import android.widget.ProgressBar

import com.pelreria.pdfscanner.R

class HomeActivitySaveGroupRunnable(
    val classId: Int,
    val target: Any
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                val instance: HomeActivity.SaveGroupToGalleryThread = target as HomeActivity.SaveGroupToGalleryThread
                val homeActivity: HomeActivity = instance.homeActivity
                val alertDialogBuilder = AlertDialog.Builder(homeActivity)
                val view: View = homeActivity.layoutInflater.inflate(R.layout.progress_dialog, null)
                val progressBar: ProgressBar = view.findViewById(R.id.progress_bar) as ProgressBar
                alertDialogBuilder.setView(view)
                homeActivity.dialogs = alertDialogBuilder.create()
                // Back can cancel the dialog, but touching outside it cannot.
                homeActivity.dialogs!!.setCancelable(true)
                homeActivity.dialogs!!.setCanceledOnTouchOutside(false)
                homeActivity.dialogs!!.show()
            }
            1 -> (target as GroupDocumentActivity.SetGroupDocAdapter).onPostExecute()
            else -> {
                val getAllDoc: SingleSavedImageAndBookDocumentPreviewActivity.GetAllDoc =
                    target as SingleSavedImageAndBookDocumentPreviewActivity.GetAllDoc
                // Both !! throw NullPointerException unless homeActivity and its dialogs were set
                // first.
                getAllDoc.homeActivity!!.dialogs!!.dismiss()
            }
        }
    }
}
