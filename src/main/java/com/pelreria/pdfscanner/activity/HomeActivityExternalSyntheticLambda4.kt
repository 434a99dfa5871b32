/*
 * Forwards a click to a handler chosen by classId, casting the three captured values to the types
 * that handler expects. A mismatched classId and value set fails with ClassCastException only when
 * the view is tapped.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.text.method.HideReturnsTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.pelreria.pdfscanner.models.DBModel

// Shared click listener; classId selects which handler runs for the captured values.
class HomeActivityExternalSyntheticLambda4(
    @JvmField val first: KeyEvent.Callback,
    @JvmField val second: Any,
    @JvmField val third: KeyEvent.Callback,
    @JvmField val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onDocumentDialogClick(
                first as HomeActivity,
                second as DBModel,
                third as Dialog,
                view
            )
            1 -> HomeActivity.onTextDialogClick(
                first as HomeActivity,
                second as String,
                third as Dialog,
                view
            )
            else -> {
                // Any classId other than 0 or 1 treats the captures as two icons and a text field.
                val view1 = first as ImageView
                val view2 = second as ImageView
                val text = third as EditText

                // Show the password in plain text
                view1.visibility = View.GONE
                view2.visibility = View.VISIBLE
                // HideReturnsTransformationMethod displays the characters as typed, which removes
                // the password dots.
                text.transformationMethod = HideReturnsTransformationMethod()
                // Puts the cursor after the last character; for the text "abc" this is
                // setSelection(3).
                text.setSelection(text.text.length)
            }
        }
    }
}
