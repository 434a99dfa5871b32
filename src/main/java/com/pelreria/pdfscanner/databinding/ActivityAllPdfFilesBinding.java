package com.pelreria.pdfscanner.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the PDF list screen, including its search bar.
 */
public final class ActivityAllPdfFilesBinding {
    /**
     * Search input; ivClearTxt clears it and ivCloseSearch dismisses the bar.
     */
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClearTxt;
    @NonNull
    public final ImageView ivCloseSearch;
    @NonNull
    public final ImageView ivPdfBack;
    @NonNull
    public final ImageView ivSearchbar;
    /**
     * Despite the lv prefix, this is a RecyclerView.
     */
    @NonNull
    public final RecyclerView lvPdf;
    /**
     * Layout meant for the state when the list has nothing to show.
     */
    @NonNull
    public final LinearLayout lyEmpty;
    @NonNull
    public final RelativeLayout rlSearchBar;

    /**
     * The root here is a RelativeLayout, unlike the ConstraintLayout roots of the other screens.
     * Only the child views are stored.
     */
    public ActivityAllPdfFilesBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivClearTxt,
            @NonNull ImageView ivCloseSearch,
            @NonNull ImageView ivPdfBack,
            @NonNull ImageView ivSearchbar,
            @NonNull RecyclerView lvPdf, @NonNull LinearLayout lyEmpty, @NonNull RelativeLayout rlSearchBar) {
        this.etSearch = etSearch;
        this.ivClearTxt = ivClearTxt;
        this.ivCloseSearch = ivCloseSearch;
        this.ivPdfBack = ivPdfBack;
        this.ivSearchbar = ivSearchbar;
        this.lvPdf = lvPdf;
        this.lyEmpty = lyEmpty;
        this.rlSearchBar = rlSearchBar;
    }

}
