/*
 * Logs the exception's message at error level and returns Log.e's result.
 */
package com.pelreria.pdfscanner.activity

import android.util.Log

suspend fun logCoroutineError(exception: Exception): Int {
    return Log.e("Coroutine Error", "Error occurred: ${exception.message}")
}
