/*
 * Receives a loaded native ad and displays it: the container is made visible, the label view is
 * hidden, and the ad is handed to the TemplateView to render.
 */
package com.pelreria.pdfscanner.ads;

import android.view.View;
import android.widget.TextView;

import com.pelreria.pdfscanner.nativeAd.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final View adContainer;
    public final View adLabel;
    public final TemplateView nativeView;

    public AdNativeLoadedListener(TemplateView adContainer, TextView adLabel, TemplateView nativeView) {
        this.adContainer = adContainer;
        this.adLabel = adLabel;
        this.nativeView = nativeView;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.adContainer.setVisibility(View.VISIBLE);
        // The label is hidden only when an ad arrives. If loading fails, this listener is not
        // called and the label stays as the caller left it.
        this.adLabel.setVisibility(View.GONE);
        this.nativeView.setNativeAd(nativeAd);
    }
}
