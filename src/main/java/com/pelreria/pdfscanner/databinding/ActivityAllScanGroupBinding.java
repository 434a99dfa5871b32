package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the scan group screen.
 */
public final class ActivityAllScanGroupBinding {
    /**
     * Field names follow the layout ids as they stand, e.g. importpdf.
     */
    @NonNull
    public final RelativeLayout importpdf;
    @NonNull
    public final ImageView ivBack;
    /**
     * next is a TextView here; other screens use a RelativeLayout with the same name.
     */
    @NonNull
    public final TextView next;
    @NonNull
    public final RelativeLayout rlPurchase;
    @NonNull
    public final RecyclerView scanGroupRv;
    @NonNull
    public final TextView title;

    public ActivityAllScanGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout importpdf,
                                       @NonNull ImageView ivBack, @NonNull TextView next,
                                       @NonNull RelativeLayout rlPurchase,
                                       @NonNull RecyclerView scanGroupRv, @NonNull TextView title) {
        this.importpdf = importpdf;
        this.ivBack = ivBack;
        this.next = next;
        this.rlPurchase = rlPurchase;
        this.scanGroupRv = scanGroupRv;
        this.title = title;
    }

}
