/*
 * Counterpart of the reveal branch in HomeActivityExternalSyntheticLambda4. Here classId 0 and 1
 * forward to named handlers, while any other value masks the password field again. The casts are
 * checked only at click time.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

// Shared click listener; classId selects which handler runs for the captured values.
class HomeActivityExternalSyntheticLambda40(
    @JvmField val first: KeyEvent.Callback,
    @JvmField val second: Any,
    @JvmField val third: KeyEvent.Callback,
    @JvmField val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onTextDialogButtonClick(
                first as HomeActivity,
                second as String,
                third as Dialog,
                view
            )
            1 -> GroupDocumentActivity.onPasswordToggleClick(
                first as ImageView,
                second as ImageView,
                third as EditText,
                view
            )
            else -> {
                // The captures must arrive in the order icon to show, icon to hide, then field.
                // Swapping them leaves the wrong icon visible.
                val view1 = first as ImageView
                val view2 = second as ImageView
                val text = third as EditText

                // Mask the password again
                view1.visibility = View.VISIBLE
                view2.visibility = View.GONE
                // PasswordTransformationMethod turns each character into a dot without changing
                // the stored text.
                text.transformationMethod = PasswordTransformationMethod()
                // Moves the cursor back to the end of the text, so typing continues after the last
                // character.
                text.setSelection(text.text.length);
            }
        }
    }
}
