// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; not served): events of a
// shown full-screen ad. No ad loads here, so none is ever shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
