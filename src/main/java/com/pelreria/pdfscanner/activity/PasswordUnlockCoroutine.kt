/*
 * Handles the password a user typed for a protected PDF: it rejects an empty entry, decrypts the
 * PDF on the IO dispatcher through TryDecryptPdfCoroutine, then has the activity extract and save
 * the pages and hands the resulting image list to onPasswordProvided. Progress during extraction
 * goes to progressCallback. A failed decrypt closes the activity's progress dialog but leaves the
 * password dialog open with a cleared field, so the user can try again.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.net.Uri
import android.util.Log
import android.widget.EditText
import android.widget.Toast
import com.pelreria.pdfscanner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PasswordUnlockCoroutine(
    private val enteredPassword: String,
    private val activity: AllScanGroupActivity,
    private val pdfUri: Uri,
    private val progressCallback: (current: Int, total: Int, percentage: Int) -> Unit,
    private val onPasswordProvided: (selectedImages: List<String>) -> Unit,
    private val passwordDial: Dialog,
    private val passwordField: EditText,
) {

    suspend fun unlock() {
        // An empty password returns before the progress dialog is shown, so
        // TryDecryptPdfCoroutine's no-password branch is never reached from here.
        if (enteredPassword.isEmpty()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.password_cannot_be_empty),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        activity.dialog.show()
        val decryptedInputStream = withContext(Dispatchers.IO) {
            TryDecryptPdfCoroutine(
                activity,
                pdfUri,
                enteredPassword
            ).decrypt()
        }
        if (decryptedInputStream != null) {
            val selectedImages =
                activity.extractAndSavePdfPages(
                    activity,
                    decryptedInputStream,
                    progressCallback
                )
            Log.d(
                "MarloMerge",
                "PDF pages extracted successfully"
            )
            Toast.makeText(
                activity,
                activity.getString(R.string.file_unlocked_successfully),
                Toast.LENGTH_SHORT
            ).show()
            onPasswordProvided(selectedImages)
            // On success only the password dialog is closed here; activity.dialog is left showing.
            passwordDial.dismiss()
        } else {
            activity.dialog.dismiss()
            passwordField.setText("")
            Toast.makeText(
                activity,
                activity.getString(R.string.incorrect_password_try_again),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
