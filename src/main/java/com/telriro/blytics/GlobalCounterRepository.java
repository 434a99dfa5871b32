/*
 * Persists counters as Gson JSON strings in a private SharedPreferences file, keyed by
 * Counter.fullName of the event name and name. getCounter parses the stored JSON back into a
 * Counter. storeCounter serializes a counter and overwrites its entry. The font callbacks do
 * nothing.
 */
package com.telriro.blytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.google.gson.Gson;
import com.telriro.blytics.model.Counter;

public final class GlobalCounterRepository extends CounterRepository {

    public final SharedPreferences preferences;

    public GlobalCounterRepository(Context context) {
        super(0);
        preferences = context.getSharedPreferences("com.telriro.blytics.counters.global", Context.MODE_PRIVATE);
    }

    @Override
    public final Counter getCounter(String eventName, String name) {
        String key = Counter.fullName(eventName, name);
        // A missing key returns null, which the base class treats as a new counter.
        if (preferences.contains(key)) {
            String json = preferences.getString(Counter.fullName(eventName, name), null);
            var gson = new Gson();
            return gson.fromJson(json, Counter.class);
        }
        return null;
    }

    @Override
    public final void storeCounter(Counter counter) {
        var gson = new Gson();
        String json = gson.toJson(counter);
        String key = Counter.fullName(counter.eventName, counter.name);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously. A
        // following getCounter therefore sees the new value.
        preferences.edit()
                .putString(key, json)
                .apply();
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean flag) {
    }
}
