// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; not served): the result of
// a full-screen ad load; here always onAdFailedToLoad, on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** How the stand-in answers every load: nothing loads. */
    public static void reportNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
