package com.pelreria.pdfscanner.viewmodels

import android.content.Context
import android.content.SharedPreferences

/** The home screen's preferences file ("mypref": sortBy, ViewMode). */
class PreferencesHelper(context: Context) {
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
}
