/*
 * Callback that GetSmartAdmob calls on its worker thread after setting the interstitial id.
 */
package com.pelreria.pdfscanner.ads;

public interface SmartListener {
    void onFinish();
}
