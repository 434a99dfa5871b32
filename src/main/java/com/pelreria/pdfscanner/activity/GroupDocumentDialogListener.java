/*
 * Routes a click inside a dialog by a stored integer selector. Selector 0 passes the dialog and
 * the clicked view to a static handler on GroupDocumentActivity. Any other value just dismisses
 * the dialog.
 */
package com.pelreria.pdfscanner.activity;

import android.app.Dialog;
import android.view.View;

public final class GroupDocumentDialogListener implements View.OnClickListener {
    public final int classId;
    public final Dialog dialog;

    public GroupDocumentDialogListener(Dialog dialog, int classId) {
        this.classId = classId;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                GroupDocumentActivity.$r8$lambda$_GTlwFJSXrEOxri9jDpIPCc0c9Q(dialog, view);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
