/*
 * Runs when the save thread finishes. It dismisses the thread's dialog if one exists, shows the
 * save-success toast and then reports a happy moment to PremiumHelper.
 */
package com.pelreria.pdfscanner.fragments

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.pelreria.pdfscanner.R
import com.telriro.premiumhelper.PremiumHelper

internal class SaveGroupAsPDFThreadRunCallback(
    private val thread: DocumentsFragment.SaveGroupAsPDFThread,
    private val fragment: DocumentsFragment
) : Function0<Unit> {
    override fun invoke() {
        thread.dialogs?.dismiss()
        Toast.makeText(
            fragment.requireContext(),
            fragment.requireContext().resources.getString(R.string.save_succesfully),
            Toast.LENGTH_SHORT
        ).show()
        // The host activity must be an AppCompatActivity, or the cast throws.
        fragment.activity?.also { activity ->
            PremiumHelper.getInstance().onHappyMoment(activity as AppCompatActivity)
        }
    }
}
