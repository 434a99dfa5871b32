/*
 * Holds a file-name TextView, a back ImageView and a PDFView, all passed to the constructor. It
 * has no inflate or bind method and does not implement ViewBinding, so the caller must locate
 * these views itself.
 */
package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityAllPdfFileViewerBinding {
    @NonNull
    public final TextView fileName;
    @NonNull
    public final ImageView ivOpenPdfBack;
    @NonNull
    public final PDFView pdfView;

    public ActivityAllPdfFileViewerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileName,
            @NonNull ImageView ivOpenPdfBack,
            @NonNull PDFView pdfView) {
        this.fileName = fileName;
        this.ivOpenPdfBack = ivOpenPdfBack;
        this.pdfView = pdfView;
    }

}
