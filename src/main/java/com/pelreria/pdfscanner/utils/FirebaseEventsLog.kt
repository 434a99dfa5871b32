/*
 * Sends a named analytics event with an empty parameter bundle, but only when the active network
 * reports Wi-Fi or cellular transport; any exception is printed and dropped. It also builds and
 * throws a serialization missing-field error from a bit mask of fields seen and a bit mask of
 * fields required.
 */
package com.pelreria.pdfscanner.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

object FirebaseEventsLog {

    fun logEvents(context: Context, eventName: String) {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            if (connectivityManager != null) {
                val nwc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                //It will check for both wifi and cellular network
                if (nwc != null && (nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nwc.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ))
                ) {
                    FirebaseAnalytics.getInstance(context)
                        .logEvent(eventName, Bundle())

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun throwMissingFieldException(seen: Int, mask: Int, descriptor: SerialDescriptor) {
        val list = ArrayList<String>()
        // Bits set in mask but clear in seen mark the missing elements. For example, mask 0b101
        // with seen 0b001 gives 0b100, so only element 2's name is collected.
        var m = mask and seen.inv() // missing fields bit mask
        for (i in 0 until 32) {
            if (m and 0b1 != 0) list += descriptor.getElementName(i)
            m = m ushr 1
        }
        // A single missing name gets singular wording; two or more are printed as the list's
        // toString.
        val message = if (list.size == 1) "Field '${list[0]}' is required for type with serial name " +
                "'${descriptor.serialName}', but it was missing"
        else "Fields $list are required for type with serial name '${descriptor.serialName}', but they were missing"
        throw MissingFieldException(list, message, null)
    }

}
