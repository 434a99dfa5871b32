package com.pelreria.pdfscanner.fragments

import android.content.Context
import android.widget.Toast
import com.pelreria.pdfscanner.R

// classId 0: target is the owning fragment whose dialog is shown; otherwise target is a Context for the error toast.
internal class ShareGroupAsPDFThreadRunnable(
    private val target: Any,
    private val classId: Int
) : Runnable {
    /**
     * The cast on each branch must match classId or it throws ClassCastException.
     */
    override fun run() {
        when (classId) {
            0 -> {
                (target as DocumentsFragment).dialogs?.show()
            }
            else -> {
                val context = target as Context
                Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
