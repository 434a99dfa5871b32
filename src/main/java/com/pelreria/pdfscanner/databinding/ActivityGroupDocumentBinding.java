/*
 * Holds references to a group-document screen's views: a RecyclerView list, an empty-state
 * LinearLayout, a loading TextView, the title, and back, create-PDF and thumbnail images. It also
 * holds a camera FloatingActionButton, the getSig ConstraintLayout, and two ad slots, a
 * FrameLayout container and a TemplateView.
 */
package com.pelreria.pdfscanner.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreria.pdfscanner.nativeAd.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityGroupDocumentBinding {
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final TemplateView flAdplaceholder;
    @NonNull
    public final ConstraintLayout getSig;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCreatePdf;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final LinearLayout llEmptyMsg;
    @NonNull
    public final TextView loadingtext;
    @NonNull
    public final FloatingActionButton lyDocCamera;
    @NonNull
    public final RecyclerView rvGroupDoc;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each argument in its final field. No lookup or null check happens here, so the views
     * must already exist.
     */
    public ActivityGroupDocumentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull TemplateView flAdplaceholder, @NonNull ConstraintLayout getSig, @NonNull ImageView ivBack, @NonNull ImageView ivCreatePdf, @NonNull ImageView ivThumb, @NonNull LinearLayout llEmptyMsg, @NonNull TextView loadingtext, @NonNull FloatingActionButton lyDocCamera, @NonNull RecyclerView rvGroupDoc, @NonNull TextView tvTitle) {
        this.adViewContainer = adViewContainer;
        this.flAdplaceholder = flAdplaceholder;
        this.getSig = getSig;
        this.ivBack = ivBack;
        this.ivCreatePdf = ivCreatePdf;
        this.ivThumb = ivThumb;
        this.llEmptyMsg = llEmptyMsg;
        this.loadingtext = loadingtext;
        this.lyDocCamera = lyDocCamera;
        this.rvGroupDoc = rvGroupDoc;
        this.tvTitle = tvTitle;
    }
}
