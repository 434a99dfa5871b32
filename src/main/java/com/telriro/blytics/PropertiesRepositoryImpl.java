/*
 * Holds the private SharedPreferences file where BLytics.setUserProperty writes user properties
 * under keys with the "blytics_user." prefix.
 */
package com.telriro.blytics;

import android.content.Context;
import android.content.SharedPreferences;

public final class PropertiesRepositoryImpl {

    public final SharedPreferences preferences;

    public PropertiesRepositoryImpl(Context context) {
        preferences = context.getSharedPreferences("com.telriro.blytics.properties.global", Context.MODE_PRIVATE);
    }
}
