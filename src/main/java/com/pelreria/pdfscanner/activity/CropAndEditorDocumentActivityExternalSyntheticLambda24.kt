/*
 * Runs one of two actions picked by classId, and casts listener and owner to the types that branch
 * needs, so a classId paired with the wrong objects fails with ClassCastException. The non-zero
 * branch builds a share intent holding every PDF of the group. It then dismisses the group
 * thread's dialog and opens the system chooser from the fragment.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.pelreria.pdfscanner.fragments.DocumentsFragment

// classId 0: dialog action of the activity; otherwise: share all PDFs of a group
class CropAndEditorDocumentActivityExternalSyntheticLambda24(
    private val classId: Int,
    private val listener: View.OnCreateContextMenuListener,
    private val owner: Any
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                CropAndEditorDocumentActivity.runDialogAction(owner as CropAndEditorDocumentActivity, listener as Dialog)
                return
            }
            else -> {
                val shareAllGroupThread = owner as DocumentsFragment.ShareAllGroupThread
                val documentsFragment = listener as DocumentsFragment
                val intent = Intent()
                intent.setAction("android.intent.action.SEND_MULTIPLE")
                intent.setType("application/pdf")
                // SEND_MULTIPLE expects several attachments as a parcelable array list under the
                // stream extra.
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", shareAllGroupThread.allPDFList)
                intent.putExtra("android.intent.extra.SUBJECT", "Share All")
                // Grants the chooser target read permission on the shared PDF URIs.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A null title leaves the chooser with its default heading.
                val createChooser = Intent.createChooser(intent, null)
                shareAllGroupThread.dialog.dismiss()
                documentsFragment.startActivity(createChooser)
                return
            }
        }
    }
}
