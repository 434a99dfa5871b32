package com.pelreria.pdfscanner.ads;

import android.content.Context;
import android.os.RemoteException;
import android.widget.TextView;

import com.pelreria.pdfscanner.appSubcription.GoogleBillingFs;
import com.pelreria.pdfscanner.nativeAd.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.zzao;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzbq;
import com.google.android.gms.ads.internal.client.zzet;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbsx;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;

public final class Admob {
    /**
     * Loads one native ad into nativeView unless a saved subscription or purchase exists;
     * otherwise the views are left untouched.
     */
    public static void ShowNative(Context context, TextView adLabel, TemplateView adContainer, TemplateView nativeView, String str) {
        Context savedApplicationContext = GoogleBillingFs.savedApplicationContext;
        if (!GoogleBillingFs.isSubscribedOrPurchasedSaved()) {
            adContainer.setVisibility(0);
            adLabel.setVisibility(0);
            // A null context fails here, after both views have already been made visible.
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            zzaw zzawVar = zzay.zza.zzc;
            zzbpo zzbpoVar = new zzbpo();
            zzawVar.getClass();
            zzbq zzbqVar = (zzbq) new zzao(zzawVar, context, str, zzbpoVar).zzd(context, false);
            try {
                // A failure to register the listener is only logged, so the loader is still built
                // and requested without a way to display its result.
                zzbqVar.zzk(new zzbte(new NativeAd.OnNativeAdLoadedListener() {
                    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
                    public final void onNativeAdLoaded(zzbsx it) {
                        adContainer.setVisibility(0);
                        adLabel.setVisibility(8);
                        nativeView.setNativeAd(it);
                    }
                }));
            } catch (RemoteException e) {
                zzcbn.zzk("Failed to add google native ad listener", e);
            }
            AdLoader loader;
            try {
                loader = new AdLoader(context, zzbqVar.zze());
            } catch (RemoteException e2) {
                zzcbn.zzh("Failed to build AdLoader.", e2);
                // If the loader cannot be built, an empty fallback still lets loadAd run without
                // throwing.
                zzeu fallbackBuilder = new zzeu();
                loader = new AdLoader(context, new zzet(fallbackBuilder));
            }
            AdRequest.Builder builder = new AdRequest.Builder();
            loader.loadAd(new AdRequest(builder));
        }
    }
}
