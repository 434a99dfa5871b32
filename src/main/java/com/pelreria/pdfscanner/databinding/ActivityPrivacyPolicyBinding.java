package com.pelreria.pdfscanner.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Holds the back button, toolbar, web view and the no-internet panel of the privacy policy screen.
 */
public final class ActivityPrivacyPolicyBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout noInternet;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final WebView webView;

    /**
     * The root layout is passed in but dropped.
     */
    public ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout noInternet, @NonNull RelativeLayout toolbar, @NonNull WebView webView) {
        this.ivBack = ivBack;
        this.noInternet = noInternet;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
