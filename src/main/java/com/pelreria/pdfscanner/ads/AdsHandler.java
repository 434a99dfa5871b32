package com.pelreria.pdfscanner.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static holder for the ad preferences and the interstitial unit id; GetSmartAdmob fills
 * interstitialId.
 */
public final class AdsHandler {

    public static String interstitialId = "";
    public static SharedPreferences sharedPreferences;

    public static AdsHandler instance;

    /**
     * Initialize AdsHandler
     *
     * @param context Activity used to open the ad preferences.
     */
    public static synchronized void initialize(Activity context) {
        // Reassigned on every call, even when instance already exists.
        sharedPreferences = context.getSharedPreferences("AdmobPref", Context.MODE_PRIVATE);
        if (instance == null) {
            instance = new AdsHandler();
        }
    }
}
