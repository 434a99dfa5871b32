/*
 * Click handler for a password dialog. It reads the typed password and passes it to
 * passwordSubmit, together with the document URI, both callbacks, the dialog and the field, in a
 * coroutine from Fft.getLifecycleScope.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.EditText

import com.syderia.androidwm.utils.Fft

import kotlinx.coroutines.launch

class PasswordClickListener(
    private val text: EditText,
    private val activity: AllScanGroupActivity,
    private val uri: Uri,
    private val function: (Map<Int, BitmapHelper.ExtractedBitmapResult>, Uri, Int) -> Unit,
    private val function1: (Int) -> Unit,
    private val dialog: Dialog
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The text is read before the launch, so the password is whatever the field held at the
        // moment of the click.
        val password = text.text.toString()
        Fft.getLifecycleScope(activity).launch {
            passwordSubmit(
                password,
                activity,
                uri,
                function, function1, dialog, text
            )
        }
    }
}
