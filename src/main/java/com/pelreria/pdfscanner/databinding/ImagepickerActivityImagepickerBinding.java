package com.pelreria.pdfscanner.databinding;

import android.widget.RelativeLayout;

import com.pelreria.pdfscanner.imagepicker.widget.ImagePickerToolbar;
import com.pelreria.pdfscanner.imagepicker.widget.SnackBarView;

/**
 * Only the snackbar and the toolbar are kept. The root layout passed in is dropped.
 */
public final class ImagepickerActivityImagepickerBinding {
    public final SnackBarView snackbar;
    public final ImagePickerToolbar toolbar;

    /**
     * The layout argument is accepted but never stored, so no root view can be read back from this
     * binding.
     */
    public ImagepickerActivityImagepickerBinding(RelativeLayout layout, SnackBarView snackbar, ImagePickerToolbar toolbar) {
        this.snackbar = snackbar;
        this.toolbar = toolbar;
    }

}
