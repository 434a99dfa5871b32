// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; not served): the native ad
// loader. No ad is served here, so loadAd never hands an ad to the native listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private AdLoader() {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
