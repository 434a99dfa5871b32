/*
 * Callback that the ad flows call once an ad is closed, fails, or is skipped.
 */
package com.pelreria.pdfscanner.ads;

public interface CustomAdsListener {
    void onFinish();
}
