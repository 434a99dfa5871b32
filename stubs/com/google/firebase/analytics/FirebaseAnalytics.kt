// Stand-in for Firebase Analytics (not served): each event is written to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /**
         * The context is ignored here.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
