// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; not served): why an ad did
// not load. No ad is served here, so every load ends with noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: ads are not served here", "com.google.android.gms.ads");
    }
}
