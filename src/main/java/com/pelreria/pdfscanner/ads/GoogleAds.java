/*
 * Shows an interstitial on demand behind a non-cancelable loading dialog, then tells the caller to
 * continue through CustomAdsListener.onFinish. showCounterInterstitialAd checks connectivity, the
 * "ads" preference and the saved subscription state. If any of these rules ads out, it calls
 * onFinish at once; otherwise it loads with AdsHandler.interstitialId and shows the ad as soon as
 * it loads. The static isShowingIntLoading flag is read by AppOpenManager to hold back app-open
 * ads.
 */
package com.pelreria.pdfscanner.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Window;

import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.appSubcription.GoogleBillingFs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

/**
 * Process-wide singleton; listener and dialog hold the latest request's, and each load's callbacks
 * close the dialog and tell the listener of their own request.
 */
public final class GoogleAds {

    /**
     * Set true when an interstitial appears and false when it is dismissed. AppOpenManager also
     * clears it when an app-open ad is dismissed.
     */
    public static boolean isShowingIntLoading ;

    public static volatile GoogleAds instance;  //Volatile keyword instance value never cache, now writes directly to main memory

    public Dialog dialog;

    public CustomAdsListener listener;

    /**
     * Double-checked locking: after creation the unsynchronized read is enough. The second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static GoogleAds getInstance(){
        if(instance == null){
            synchronized (GoogleAds.class){
                if(instance == null){
                    instance = new GoogleAds();
                }
            }
        }
        return instance;
    }

    /**
     * Load and show interstitial ad.
     *
     * @param activity Current activity.
     * @param listener Ad loading finish listener.
     */
    public final void showCounterInterstitialAd(Activity activity, CustomAdsListener listener) {
        // Stored before any branch, so the field holds the latest caller's listener even on the
        // paths that finish at once.
        this.listener = listener;
        // Initialized here when needed, so callers that never ran GetSmartAdmob can still read the
        // preference.
        if (AdsHandler.sharedPreferences == null)
            AdsHandler.initialize(activity);

        boolean isConnected;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only Wi-Fi or mobile counts as connected. A null active network, or any other network
        // type, takes the immediate onFinish path.
        isConnected = networkInfo != null &&
                (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);

        // "ads" defaults to true, so ads stay on unless the preference has been written as false.
        if (isConnected && AdsHandler.sharedPreferences != null && AdsHandler.sharedPreferences.getBoolean("ads", true)) {
            Context savedApplicationContext = GoogleBillingFs.savedApplicationContext;
            if (!GoogleBillingFs.isSubscribedOrPurchasedSaved()) {
                // Each call makes a new dialog and overwrites the field, which is why the
                // callbacks below use requestDialog instead.
                dialog = new Dialog(activity);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.loading_dialog);
                dialog.setCancelable(false);
                // The dialog is shown only if the activity is not finishing, but the load goes
                // ahead either way.
                if (!dialog.isShowing()) {
                    if (!activity.isFinishing())
                        dialog.show();
                }

                // These finals pin this request's dialog and listener, because a later call may
                // replace the fields before these callbacks run.
                final Dialog requestDialog = dialog;
                final CustomAdsListener requestListener = listener;
                AdRequest adRequest = new AdRequest.Builder().build();
                // The load is asynchronous. Either onAdLoaded shows the ad, or onAdFailedToLoad
                // closes the dialog and calls onFinish.
                InterstitialAd.load(activity, AdsHandler.interstitialId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Attached before show, so dismissal or a failed show reaches the
                        // listener. onFinish is not called until the ad is closed.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                requestListener.onFinish();
                                isShowingIntLoading=false;
                                Log.i("@@adds","onAdDismissedFullScreenConten");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                requestListener.onFinish();
                                Log.i("@@adds","onAdFailedToShowFullScreenConten");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingIntLoading=true;
                            }
                        });
                        // The loading dialog is closed before the ad is shown.
                        if (requestDialog != null) {
                            if (requestDialog.isShowing()) {
                                requestDialog.cancel();
                            }
                        }
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (requestDialog != null) {
                            if (requestDialog.isShowing()) {
                                requestDialog.cancel();
                            }
                        }
                        // A failed load still calls onFinish, so the caller goes on without an ad.
                        requestListener.onFinish();
                    }
                });
            } else {
                // Subscribed or purchased users skip the ad and continue at once, without a
                // dialog.
                listener.onFinish();
            }

        }else{
            // Offline, or ads turned off in preferences: the caller continues at once, without a
            // dialog.
            listener.onFinish();
        }
    }

}
