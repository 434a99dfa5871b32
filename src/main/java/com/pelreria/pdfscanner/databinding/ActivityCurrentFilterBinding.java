/*
 * Holds direct references to the current-filter screen's views so callers reach them without
 * lookups. These are a zoomable PhotoView preview, back and save images, and the top
 * RelativeLayout. There are also four filter choices, Original, Color, OcvBlack and SharpBlack,
 * each with a button, a tick button and a TextView label. The constructor only stores what it
 * receives; finding the views is up to its caller.
 */
package com.pelreria.pdfscanner.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityCurrentFilterBinding {
    @NonNull
    public final ImageView ivBackCurrentFilter;
    /**
     * Button and tick button for the Color choice; the OcvBlack, Original and SharpBlack fields
     * below repeat this button and tick pairing.
     */
    @NonNull
    public final ImageButton ivColorFilter;
    @NonNull
    public final ImageButton ivColorTickFilter;
    @NonNull
    public final ImageButton ivOcvBlackFilter;
    @NonNull
    public final ImageButton ivOcvBlackTickFilter;
    @NonNull
    public final ImageButton ivOriginalFilter;
    @NonNull
    public final ImageButton ivOriginalTickFilter;
    @NonNull
    public final PhotoView ivPreviewFilter;
    @NonNull
    public final ImageView ivSaveCurrentFilter;
    @NonNull
    public final ImageButton ivSharpBlackFilter;
    @NonNull
    public final ImageButton ivSharpBlackTickFilter;
    @NonNull
    public final RelativeLayout topCurrentFilter;
    @NonNull
    public final TextView tvColoredFiter;
    @NonNull
    public final TextView tvOcvBlackFilter;
    @NonNull
    public final TextView tvOriginalFilter;
    @NonNull
    public final TextView tvSharpBlackFilter;

    public ActivityCurrentFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackCurrentFilter, @NonNull ImageButton ivColorFilter, @NonNull ImageButton ivColorTickFilter, @NonNull ImageButton ivOcvBlackFilter, @NonNull ImageButton ivOcvBlackTickFilter, @NonNull ImageButton ivOriginalFilter, @NonNull ImageButton ivOriginalTickFilter, @NonNull PhotoView ivPreviewFilter, @NonNull ImageView ivSaveCurrentFilter, @NonNull ImageButton ivSharpBlackFilter, @NonNull ImageButton ivSharpBlackTickFilter, @NonNull RelativeLayout topCurrentFilter, @NonNull TextView tvColoredFiter, @NonNull TextView tvOcvBlackFilter, @NonNull TextView tvOriginalFilter, @NonNull TextView tvSharpBlackFilter) {
        this.ivBackCurrentFilter = ivBackCurrentFilter;
        this.ivColorFilter = ivColorFilter;
        this.ivColorTickFilter = ivColorTickFilter;
        this.ivOcvBlackFilter = ivOcvBlackFilter;
        this.ivOcvBlackTickFilter = ivOcvBlackTickFilter;
        this.ivOriginalFilter = ivOriginalFilter;
        this.ivOriginalTickFilter = ivOriginalTickFilter;
        this.ivPreviewFilter = ivPreviewFilter;
        this.ivSaveCurrentFilter = ivSaveCurrentFilter;
        this.ivSharpBlackFilter = ivSharpBlackFilter;
        this.ivSharpBlackTickFilter = ivSharpBlackTickFilter;
        this.topCurrentFilter = topCurrentFilter;
        this.tvColoredFiter = tvColoredFiter;
        this.tvOcvBlackFilter = tvOcvBlackFilter;
        this.tvOriginalFilter = tvOriginalFilter;
        this.tvSharpBlackFilter = tvSharpBlackFilter;
    }
}
