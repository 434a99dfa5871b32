// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; not served): a loaded
// native ad. None is served here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
