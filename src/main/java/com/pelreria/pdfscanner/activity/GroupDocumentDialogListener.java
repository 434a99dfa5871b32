package com.pelreria.pdfscanner.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Shared click handler whose behaviour is picked by classId: 0 delegates to GroupDocumentActivity,
 * any other value just dismisses the dialog.
 */
public final class GroupDocumentDialogListener implements View.OnClickListener {
    public final int classId;
    public final Dialog dialog;

    public GroupDocumentDialogListener(Dialog dialog, int classId) {
        this.classId = classId;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                GroupDocumentActivity.$r8$lambda$_GTlwFJSXrEOxri9jDpIPCc0c9Q(dialog, view);
                return;
            default:
                // Reading this static has no effect on the dismiss that follows.
                int i2 = DocumentEditorActivity.$r8$clinit;
                dialog.dismiss();
                return;
        }
    }
}
