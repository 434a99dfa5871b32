package com.pelreria.pdfscanner.utils;

import android.graphics.Rect;

/**
 * The type Progress dialog helper.
 */
public final class ProgressDialogHelper {

    /**
     * The Progress dialog.
     */
    public Rect progressDialog;

    /**
     * Instantiates a new Progress dialog helper.
     *
     * @param type the type; 1 creates the rect
     */
    public ProgressDialogHelper(int type) {
        // Only type 1 creates the Rect; any other value leaves progressDialog null.
        switch (type) {
            case 1: {
                progressDialog = new Rect();
            }
        }
    }
}
