/*
 * Dispatches three clicks by classId over three loosely typed captured values. Id 0 forwards to
 * HomeActivity's show-confirm-password handler. Any id other than 0 and 1 goes to its confirm
 * handler with a string and a dialog. Id 1 replaces the calling dialog with a save-as-PDF dialog
 * for the group screen, prefilled with the name from the passed TextView.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import com.sangcomz.fishbun.ui.album.ui.`AlbumActivity$$ExternalSyntheticLambda1`
import io.grpc.internal.`GzipInflatingBuffer$State$EnumUnboxingLocalUtility`

// Click listener with three captured values; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda35(
    val first: KeyEvent.Callback,
    val argument: Any,
    val second: KeyEvent.Callback,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onShowConfirmPasswordClick(first as ImageView, argument as ImageView, second as EditText, view)
            1 -> {
                val activity = first as GroupViewAsPDFActivity
                val tvPdfName = argument as TextView
                val dialog = second as Dialog
                val string = activity.resources.getString(R.string.saveAsPdf)
                // The name is trimmed before it is prefilled, so "  Scan 1 " appears as "Scan 1".
                val pdfName = tvPdfName.text.toString().trim()
                FirebaseEventsLog.logEvents(activity, "saveGroupAsPDFDialogPDFViewerActivity")
                val dialog2 = Dialog(activity, R.style.ThemeWithRoundShape)
                // The title feature must be requested before setContentView.
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog2.setContentView(R.layout.save_pdf_dialog_sub)
                `GzipInflatingBuffer$State$EnumUnboxingLocalUtility`.m(dialog2, -1, -2)
                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog2.setCanceledOnTouchOutside(true)
                dialog2.setCancelable(true)
                val textView = dialog2.findViewById<TextView>(R.id.tv_title)
                val editText = dialog2.findViewById<EditText>(R.id.et_pdf_name)
                dialog2.findViewById<ImageView>(R.id.clear_rename)
                    .setOnClickListener(QRGenerateActivityExternalSyntheticLambda13(editText, 3))
                textView.setText(string)
                editText.setText(pdfName)
                // Moving the selection to length() puts the cursor after the last character, for
                // example at 6 for "Scan 1", so typing appends to the name.
                editText.setSelection(editText.length())
                dialog2.findViewById<View>(R.id.tv_done)
                    .setOnClickListener(GroupViewAsPDFActivityExternalSyntheticLambda5(activity, editText, dialog2))
                dialog2.findViewById<View>(R.id.tv_cancel)
                    .setOnClickListener(`AlbumActivity$$ExternalSyntheticLambda1`(3, dialog2))
                dialog2.show()
                // The calling dialog is closed only after the save dialog is showing.
                dialog.dismiss()
            }
            else -> HomeActivity.onDialogConfirmClick(first as HomeActivity, argument as String, second as Dialog, view)
        }
    }
}
