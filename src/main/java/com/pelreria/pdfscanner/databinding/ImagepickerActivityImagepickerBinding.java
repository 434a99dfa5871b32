/*
 * Binds the imagepicker_activity_imagepicker layout to typed fields: a RelativeLayout root and two
 * custom views from the imagepicker widget package. inflate builds the tree detached. bind fetches
 * snackbar and then toolbar by id, throwing a NullPointerException that names whichever one is
 * found absent first.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.imagepicker.widget.ImagePickerToolbar;
import com.pelreria.pdfscanner.imagepicker.widget.SnackBarView;

/**
 * Holds the root layout, the snackbar and the toolbar of the image picker screen.
 */
public final class ImagepickerActivityImagepickerBinding implements ViewBinding {
    /**
     * Private, unlike the two child fields, so callers reach the root only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    public final SnackBarView snackbar;
    public final ImagePickerToolbar toolbar;

    public ImagepickerActivityImagepickerBinding(RelativeLayout layout, SnackBarView snackbar, ImagePickerToolbar toolbar) {
        this.rootView = layout;
        this.snackbar = snackbar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagepickerActivityImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent overload: a null parent with attachToParent false, so addView is never
        // reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagepickerActivityImagepickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.imagepicker_activity_imagepicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagepickerActivityImagepickerBinding bind(@NonNull View rootView) {
        int id;
        // If snackbar is absent, id still holds R.id.snackbar when the block is left, and toolbar
        // is never checked.
        missingId: {
            id = R.id.snackbar;
            SnackBarView snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            ImagePickerToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast only after both lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ImagepickerActivityImagepickerBinding((RelativeLayout) rootView, snackbar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
