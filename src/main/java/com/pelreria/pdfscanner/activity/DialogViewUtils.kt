/*
 * Sets a dialog's outside-touch and back-key cancel flags, then finds a view by id in its content.
 * The result is null when that id is absent.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.view.View

internal fun configureDialogAndFindView(
    dialog: Dialog,
    canceledOnTouchOutside: Boolean,
    cancelable: Boolean,
    viewId: Int,
): View? {
    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
    dialog.setCancelable(cancelable)
    return dialog.findViewById(viewId)
}
