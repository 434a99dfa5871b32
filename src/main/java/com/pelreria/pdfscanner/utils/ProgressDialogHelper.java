package com.pelreria.pdfscanner.utils;

import android.app.Dialog;

/**
 * The type Progress dialog helper.
 */
public final class ProgressDialogHelper {

    /**
     * The Progress dialog.
     */
    public Dialog progressDialog;

    /**
     * Instantiates a new Progress dialog helper.
     *
     * @param type the type
     */
    public ProgressDialogHelper(int type) {
        // progressDialog starts null; the screen that shows a progress dialog sets it.
    }
}
