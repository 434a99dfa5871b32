/*
 * Serves two clicks, selected by classId, over three loosely typed captured values. Id 0 forwards
 * to HomeActivity's hide-password handler. Any other id opens a dialog for sharing with a
 * password, then closes the calling dialog. The new dialog has a password field and a confirm
 * field, each with a show icon and a hide icon, plus done and cancel buttons. The done listener
 * receives the activity, both fields, the literal "share", the incoming type string, the new
 * dialog and an empty string.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import io.grpc.internal.`GzipInflatingBuffer$State$EnumUnboxingLocalUtility`

// Click listener with three captured values; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda33(
    val first: KeyEvent.Callback,
    val argument: Any,
    val second: KeyEvent.Callback,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onHidePasswordClick(first as ImageView, argument as ImageView, second as EditText, view)
            else -> {
                val activity = first as GroupViewAsPDFActivity
                val type = argument as String
                val dialog = second as Dialog
                FirebaseEventsLog.logEvents(activity, "sharePDFWithPasswordPDFViewerActivity")
                val dialog2 = Dialog(activity, R.style.ThemeWithRoundShape)
                // The title feature must be requested before setContentView.
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog2.setContentView(R.layout.share_set_pdf_pswrd)
                `GzipInflatingBuffer$State$EnumUnboxingLocalUtility`.m(dialog2, -1, -2)
                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog2.setCancelable(true)
                // The dim flag and dim amount are applied only when the dialog has a window, so a
                // null window skips them instead of throwing.
                val window: Window? = dialog2.window
                if (window != null) {
                    // The 0.5 dim amount darkens the screen behind the dialog by half.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.setDimAmount(0.5f)
                }
                // Unlike the email and delete dialogs, this one can be closed by back or by an
                // outside tap, as well as by cancel.
                dialog2.setCanceledOnTouchOutside(true)
                val editText = dialog2.findViewById<EditText>(R.id.et_enter_pswrd)
                val imageView = dialog2.findViewById<ImageView>(R.id.iv_enter_pswrd_show)
                val imageView2 = dialog2.findViewById<ImageView>(R.id.iv_enter_pswrd_hide)
                val editText2 = dialog2.findViewById<EditText>(R.id.et_confirm_pswrd)
                val imageView3 = dialog2.findViewById<ImageView>(R.id.iv_confirm_pswrd_show)
                val imageView4 = dialog2.findViewById<ImageView>(R.id.iv_confirm_pswrd_hide)
                // The font is loaded from assets again on every click, and createFromAsset throws
                // if that asset path is missing.
                val typeface = Typeface.createFromAsset(activity.assets, "font/inter_medium.ttf")
                editText.setTypeface(typeface)
                editText2.setTypeface(typeface)
                editText.setInputType(129)
                editText2.setInputType(129)
                // Each icon listener captures both icons of its pair and that pair's own field.
                // The first pair therefore acts only on the password field and the second pair
                // only on the confirm field.
                imageView.setOnClickListener(HomeActivityExternalSyntheticLambda8(imageView, imageView2, editText, 2))
                imageView2.setOnClickListener(HomeActivityExternalSyntheticLambda9(imageView, imageView2, editText, 2))
                imageView3.setOnClickListener(HomeActivityExternalSyntheticLambda10(imageView3, imageView4, editText2, 2))
                imageView4.setOnClickListener(HomeActivityExternalSyntheticLambda11(imageView3, imageView4, editText2, 1))
                dialog2.findViewById<View>(R.id.tv_done)
                    .setOnClickListener(HomeActivityExternalSyntheticLambda12(activity, editText, editText2, "share", type, dialog2, "", 1))
                dialog2.findViewById<View>(R.id.tv_cancel)
                    .setOnClickListener(HomeActivityExternalSyntheticLambda13(dialog2, 1))
                dialog2.show()
                // The calling dialog is dismissed only after the new one is shown.
                dialog.dismiss()
            }
        }
    }
}
