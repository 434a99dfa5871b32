package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for one row in the document group list. It holds both a document layout and a new-scan
 * layout.
 */
public final class GroupDocItemListBinding {
    public final LinearLayout rootView;
    public final RelativeLayout docLayout;
    public final RoundedImageView ivDoc;
    public final ImageView ivDocItemMore;
    public final RelativeLayout newScanLayout;
    public final TextView tvDocName;

    /**
     * Keeps whatever references it is given, with no checks.
     */
    public GroupDocItemListBinding(LinearLayout rootView, RelativeLayout docLayout, RoundedImageView ivDoc, ImageView ivDocItemMore, RelativeLayout newScanLayout, TextView tvDocName) {
        this.rootView = rootView;
        this.docLayout = docLayout;
        this.ivDoc = ivDoc;
        this.ivDocItemMore = ivDocItemMore;
        this.newScanLayout = newScanLayout;
        this.tvDocName = tvDocName;
    }

}
