/*
 * Starts a native ad load for a screen unless the saved billing state reports a subscription or
 * purchase. In that case the views are left untouched and nothing is requested.
 */
package com.pelreria.pdfscanner.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelreria.pdfscanner.appSubcription.GoogleBillingFs;
import com.pelreria.pdfscanner.nativeAd.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class Admob {
    public static void ShowNative(Context context, TextView adLabel, TemplateView adContainer, TemplateView nativeView, String adUnitId) {
        Context savedApplicationContext = GoogleBillingFs.savedApplicationContext;
        if (!GoogleBillingFs.isSubscribedOrPurchasedSaved()) {
            // Container and label are shown before the request, so the label is visible while the
            // ad loads; AdNativeLoadedListener hides it once the ad arrives.
            adContainer.setVisibility(View.VISIBLE);
            adLabel.setVisibility(View.VISIBLE);
            // The null check comes after the views are made visible, so a null context still
            // leaves them shown before the exception is thrown.
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            AdLoader loader = new AdLoader.Builder(context, adUnitId)
                    .forNativeAd(new AdNativeLoadedListener(adContainer, adLabel, nativeView))
                    .build();
            // Each call builds a new loader and issues a new request. The result arrives
            // asynchronously in AdNativeLoadedListener.
            loader.loadAd(new AdRequest.Builder().build());
        }
    }
}
