/*
 * Copies the first entry of adsId into AdsHandler.interstitialId on a new single-thread executor,
 * then calls the listener on that worker thread, not the UI thread. An empty or null array leaves
 * the id unchanged, and the listener still fires.
 */
package com.pelreria.pdfscanner.ads;

import android.app.Activity;

import java.util.concurrent.Executors;

public final class GetSmartAdmob {

    public final SmartListener listener;
    public final String[] adsId;

    public GetSmartAdmob(Activity context, String[] adsId, SmartListener listener) {
        this.adsId = adsId;
        this.listener = listener;
        // AdsHandler's preferences are set up in the constructor, before any task runs.
        AdsHandler.initialize(context);
    }

    public void executeAsyncTask() {
        Executors.newSingleThreadExecutor().execute(new SmartAdmobTask());
    }

    public final class SmartAdmobTask implements Runnable {

        @Override
        public void run() {
            try {
                AdsHandler.interstitialId = adsId[0];
            } catch (Exception e) {
            }
            listener.onFinish();
        }
    }
}
