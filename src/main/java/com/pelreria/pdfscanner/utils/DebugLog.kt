package com.pelreria.pdfscanner.utils

import android.util.Log

/**
 * Logs a labelled value at debug level: the label is the tag, the message is prefixed to the
 * value, e.g. debugLog("facebookGenerate: ", "jane", "tiktokUrl").
 */
fun debugLog(message: String, value: String, label: String) {
    // The value follows the message with no separator, so the message carries its own, as ": " in
    // the example.
    Log.d(label, message + value)
}
