package com.pelreria.pdfscanner.activity

import android.util.Log

/**
 * Listener for when activity result returns
 *
 */
 val activityResultListener: (Int, Int, Int) -> Unit = { requestCode, resultCode, result ->
    Log.d("TraceTag345", "onActivityResult: $requestCode")
    Log.d("TraceTag345", "onActivityResult: $resultCode")
    Log.d("TraceTag345", "onActivityResult: $result")
}
