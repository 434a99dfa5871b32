/*
 * Loads app-open ads and shows them when the whole process returns to the foreground. The
 * constructor registers for activity callbacks, which keep currentActivity set to the latest
 * started or resumed activity. It also registers for process lifecycle events, whose ON_START runs
 * onStart. onStart shows the cached ad if one loaded under four hours ago and none is on screen;
 * otherwise it fetches one for non-subscribed users. The static isShowingAd flag and
 * GoogleAds.isShowingIntLoading are shared with the interstitial flow to hold an app-open ad back
 * while an interstitial is up.
 */
package com.pelreria.pdfscanner.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.pelreria.pdfscanner.activity.SplashActivity;
import com.pelreria.pdfscanner.appIntro.IntroActivity;
import com.pelreria.pdfscanner.appSubcription.App;
import com.pelreria.pdfscanner.appSubcription.GoogleBillingFs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */


public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final App myApplication;
    public boolean isInitialized = false;
    /**
     * Null until a load succeeds; set back to null after a dismissal or a failed show.
     */
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load, used by the four-hour expiry check.
     */
    public long loadTime = 0;
    /**
     * Static, so every instance sees it; onStart reads it to avoid a second show while an ad is on
     * screen.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early while a fresh ad is cached, so repeated calls don't replace a usable ad.
     * Otherwise it starts an asynchronous load whose callback stores the ad and its load time.
     */
    public final void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is only logged. appOpenAd stays as it was, so the next
                        // onStart tries to fetch again.
                        Log.d("AppOpenManager", "failed to load");
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                myApplication, "ca-app-pub-0000000000000000/0000000000", request,
                loadCallback);
    }

    /**
     * Compares the milliseconds since loadTime with numHours × 3,600,000. For 4 hours the limit is
     * 14,400,000 ms: an ad loaded 14,399,999 ms ago still counts, and one loaded 14,400,000 ms ago
     * does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public final boolean isAdAvailable() {
        // Both a cached ad and an age under four hours are required. An expired ad stays
        // referenced but counts as absent, so fetchAd will replace it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        synchronized (this) {
            if (!isInitialized) {
                isInitialized = true;
            }
        }
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The ad must be cleared before fetchAd runs, because fetchAd returns
                            // early while isAdAvailable is true. Resetting
                            // GoogleAds.isShowingIntLoading here keeps later shows from being
                            // blocked.
                            appOpenAd = null;
                            isShowingAd = false;
                            GoogleAds.isShowingIntLoading = false;
                            Context savedApplicationContext = GoogleBillingFs.savedApplicationContext;
                            if (!GoogleBillingFs.isSubscribedOrPurchasedSaved()) {
                                fetchAd();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that cannot show is dropped and a new one fetched.
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is actually on screen, and cleared again on
                            // dismissal.
                            isShowingAd = true;
                        }
                    };

            // The callback is attached before show so the dismiss and failure events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            Log.d("OpenBil", "showAdIfAvailable: " + currentActivity.toString());
            Log.d("OpenBil", "showAdIfAvailable: " + currentActivity);
            Log.d("'OpenBil'", "showIfInterstitialisShowing: " + false);
            Context savedApplicationContext = GoogleBillingFs.savedApplicationContext;
            // The ad is held back for subscribed users, while an interstitial is showing, and on
            // the splash or intro screens. Those screens are matched both by class and by the
            // activity's toString containing the class name.
            if (!GoogleBillingFs.isSubscribedOrPurchasedSaved() && !currentActivity.toString().contains("SplashActivity")  &&!currentActivity.toString().contains("IntroActivity")  && !GoogleAds.isShowingIntLoading && !(currentActivity instanceof IntroActivity) && !(currentActivity instanceof SplashActivity)) {
                appOpenAd.show(currentActivity);
            } else {
                // When held back, the ad stays cached and can still show on a later foreground if
                // it is under four hours old.
                Log.d("'OpenBil'", "StoppingOpenAd");
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            Context savedApplicationContext = GoogleBillingFs.savedApplicationContext;
            // With no usable ad, one is loaded for the next foreground, unless the user is
            // subscribed.
            if (!GoogleBillingFs.isSubscribedOrPurchasedSaved()) {
                fetchAd();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update currentActivity, so onStart shows the ad on the most
        // recently started or resumed activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current one.
        currentActivity = null;
    }
}
