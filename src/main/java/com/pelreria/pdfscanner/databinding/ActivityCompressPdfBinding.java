package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the compress PDF screen.
 */
public final class ActivityCompressPdfBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView next;
    /**
     * RecyclerView listing the pages of the document.
     */
    @NonNull
    public final RecyclerView pagesRec;

    public ActivityCompressPdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull TextView next, @NonNull RecyclerView pagesRec) {
        this.imgBack = imgBack;
        this.next = next;
        this.pagesRec = pagesRec;
    }

}
